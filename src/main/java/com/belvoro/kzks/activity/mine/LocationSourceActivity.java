/*
 * Lets the user pick a delivery address on a map and returns it to the caller. At start the map's
 * location layer calls activate() for one location fix, and onLocationChanged moves the camera to
 * it. A 500 ms timer then waits for that fix and, if the starting intent carried "lon" and "lat",
 * moves the camera there instead. Whenever the camera stops, its centre is reverse-geocoded, and
 * onRegeocodeSearched fills the address fields that the confirm click sends back. The search view
 * opens InputTipsActivity, and the point it returns moves the camera too.
 */
package com.belvoro.kzks.activity.mine;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.utils.UtilBox;

import java.util.Timer;
import java.util.TimerTask;

public class LocationSourceActivity extends BaseActivity implements LocationSource,
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {

    TextView tvLocationSource;
    MapView mvLocationSource;
    TextView tvLocationSourceAddress;
    TextView tvLocationSourceConfirm;
    private AMap aMap;
    private Marker locationMarker; // 选择的点
    private GeocodeSearch geocoderSearch;
    private LatLonPoint searchLatlonPoint;
    /**
     * Hold the last reverse-geocoded point. They start empty, so confirming before any lookup
     * succeeds returns empty extras. "distance" receives the district name.
     */
    String lon = "", lat = "", province = "", city = "", distance = "", detail = "";
    /**
     * Set by onLocationChanged once the first callback arrives, even a failed one, so the timer
     * poll can stop.
     */
    boolean isLocation = false;
    Timer timer=new Timer();//实例化Timer类
    /**
     * Runs on the Timer's own thread, so it only posts a message and leaves the map work to the
     * handler.
     */
    TimerTask timerTask = new TimerTask(){
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * the map.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Ticks that come before the first location callback are ignored, so polling continues
            // until then. Because this move comes after the move in onLocationChanged, the
            // intent's coordinates win over the device location.
            if (msg.what == 1&&isLocation) {
                if (timer != null) {
                    //停止timer计时器
                    timer.cancel();
                    timer = null;
                }
                // The "lat" extra is passed to LatLng as latitude, the "lon" extra as longitude.
                String geoLon = getIntent().getStringExtra("lon");
                String geoLat = getIntent().getStringExtra("lat");
                // With no "lon" extra the camera stays at the device location.
                if (!TextUtils.isEmpty(geoLon)) {

                    LatLng  latLng = new LatLng(Double.parseDouble(geoLat), Double.parseDouble(geoLon));//要移动地点的经度 纬度
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                }
            }

            super.handleMessage(msg);
        }
    };

    @Override
    public int setBaseView() {
        return R.layout.activity_location_source;
    }

    @Override
    public String setTitleText() {
        return "收货地址";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The MapView must receive onCreate before init() calls getMap; the other lifecycle
        // methods forward to it as well.
        mvLocationSource.onCreate(savedInstanceState);
        init();
        initView();
        // First tick after no delay, then one every 500 ms until the handler or onDestroy cancels
        // the timer.
        timer.schedule(timerTask,0,500);//让timer每500ms执行一次timerTask

    }

    /**
     * Bound by the view binding to both the search view and the confirm view; taps that
     * UtilBox.isFastClick flags are dropped.
     */
    public void OnClick(View v) {
        if (UtilBox.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.tv_locationSource:
                // Request code 0 is the one onActivityResult matches. The current geocoded city is
                // passed along with it.
                startActivityForResult(new Intent(mContext,InputTipsActivity.class).putExtra("city", city), 0);
                break;
            case R.id.tv_locationSource_confirm:
                // Reuses the launching intent, so the extras it came with go back to the caller,
                // with "lon", "lat" and the address fields overwritten.
                setResult(RESULT_OK, getIntent().putExtra("lon", lon).putExtra("lat", lat).putExtra("province", province)
                        .putExtra("city", city).putExtra("distance", distance).putExtra("detail", detail));
                finish();
                break;
        }
    }

    /**
     * 回调接受
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // lon and lat are set at once, so a confirm made before the new address lookup returns
        // still carries the chosen point.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            lon = data.getStringExtra("lon");
            lat = data.getStringExtra("lat");
            LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        }

    }

    private void initView() {
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    private void init() {
        // The map is fetched and set up only once, even if init runs again.
        if (aMap == null) {
            aMap = mvLocationSource.getMap();
            setUpMap();
        }

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The camera target is the point under the centre marker, so each finished pan or
                // zoom looks up the address of the newly picked spot.
                searchLatlonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                geoAddress();
            }

        });

        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Waits for the map to load, so the projection can turn the camera target into
                // screen pixels.
                addMarkerInScreenCenter();
            }
        });
    }

    private void setUpMap() {
        aMap.getUiSettings().setZoomControlsEnabled(false);// 设置地图不显示缩放按钮
        // Makes this activity the location provider, so enabling the location layer below leads
        // the map to call activate().
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }


    /**
     * 方法必须重写
     */
    protected void onResume() {
        super.onResume();
        if (mvLocationSource != null)
            mvLocationSource.onResume();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mvLocationSource.onPause();
        // deactivate() clears mListener, so any location callback that arrives after the pause is
        // ignored.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvLocationSource.onSaveInstanceState(outState);
    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The poll ends here when no location came to end it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Drops queued timer messages, so handleMessage can't move the camera once the map is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        mvLocationSource.onDestroy();
        // mlocationClient is usually already null here, because onPause called deactivate().
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }

    }

    // 定位服务
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        UtilBox.dismissDialog();
        // Both the map's listener and the location must be present. isLocation is set before the
        // error check, so a failed fix still ends the timer poll.
        if (mListener != null && aMapLocation != null) {
            isLocation = true;
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                // Handing the fix to the map's listener draws the location dot. The camera move
                // then triggers the address lookup through the camera listener.
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                LatLng mLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                searchLatlonPoint = new LatLonPoint(mLatLng.latitude,mLatLng.longitude);

                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 16));
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    // 定位需要的声明
    private AMapLocationClient mlocationClient; // 定位发起端
    private AMapLocationClientOption mLocationOption; // 定位参数
    private LocationSource.OnLocationChangedListener mListener;// 定位监听器

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The progress dialog is closed by onLocationChanged or by deactivate().
        UtilBox.showDialog(mContext, "");
        mListener = listener;
        // deactivate() nulls the client, so each later activation builds a fresh one-shot client.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);

            // 只是为了获取当前位置，所以设置为单次定位
            mLocationOption.setOnceLocation(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        UtilBox.dismissDialog();
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 逆地理编码获取当前点的地址
     */
    public void geoAddress() {
        if (searchLatlonPoint != null) {
            // Looks for an address within 200 m of the point, in the AMAP coordinate system. The
            // answer arrives asynchronously in onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(searchLatlonPoint, 200,
                    GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            geocoderSearch.getFromLocationAsyn(query);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is the search service's success code. Any other code is shown as a toast, and the
        // fields keep their earlier values.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                detail = result.getRegeocodeAddress().getFormatAddress();
                tvLocationSourceAddress.setText(detail);
                // lon and lat come from the query point, the camera centre, not from the matched
                // address.
                lon = "" + result.getRegeocodeQuery().getPoint().getLongitude();
                lat = "" + result.getRegeocodeQuery().getPoint().getLatitude();
                province = result.getRegeocodeAddress().getProvince();
                city = result.getRegeocodeAddress().getCity();
                distance = result.getRegeocodeAddress().getDistrict();
                Log.e("地图", "地理位置结果 shopAddress  " + result.getRegeocodeAddress().getFormatAddress()
                        + " geoLat : " + result.getRegeocodeQuery().getPoint().getLatitude() + " geoLng : " +
                        result.getRegeocodeQuery().getPoint().getLongitude());
            }
        } else {
            Toast.makeText(this, "error code is " + rCode, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 添加一个标记在屏幕的中央
     */
    private void addMarkerInScreenCenter() {
        LatLng latLng = aMap.getCameraPosition().target;
        // Converts the camera target to pixels so the marker can be pinned to that screen spot.
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        locationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.dingwei_hong))
        );
            // A marker positioned by pixels keeps its screen place while the map pans under it, so
            // it always marks the camera target.
            locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
            locationMarker.setZIndex(1);

    }
}
