/*
 * Shows a map that tracks a driver heading to a shop, using the shop coordinates from the
 * launching intent. A timer fires at once and then every 10 seconds. Each tick goes through the
 * handler, which redraws the shop marker and asks the server for the driver's position on the
 * order whose id is in the intent. A successful reply stores that position and sends a second
 * message, which requests the route distance and duration from driver to shop. On success the
 * travel time fills a label and a titled driver marker is added; lifecycle calls are forwarded to
 * the MapView.
 */
package com.belvoro.kzks.activity.mine;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.bean.BaseBean;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class OrderMapActivity extends BaseActivity {
    @BindView(R.id.id_orderMap)
    MapView mMapView;
    @BindView(R.id.tv_orderMap_time)
    TextView tvOrderMapTime;
    @BindView(R.id.llayout_orderMap)
    LinearLayout llayoutOrderMap;
    AMap aMap;
    /**
     * Parsed once in initView from the intent extras, then reused by every tick as the shop marker
     * position and the route destination.
     */
    double shopLat, shopLon;
    Timer timer = new Timer();
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // The TimerTask runs on the timer's own thread, so it only sends what = 1 to the
            // handler instead of touching the map directly.
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    /** the driver's last position, from GetDriverDingWei */
    double latitude, longitude;

    /**
     * Created as a field initializer on the main thread, so it is bound to the main looper and its
     * messages run where map and view calls are allowed; what = 1 is a timer tick, what = 2 a
     * fresh driver position, and any other value only reaches super.handleMessage.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // clear removes every marker, including last round's driver marker and the one
                // from addTipMarker, so each tick starts from just the shop marker re-added below.
                aMap.clear();

                MarkerOptions options1 = new MarkerOptions();
                options1.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_dingwei1)));
                options1.position(new LatLng(shopLat, shopLon));
                aMap.addMarker(options1);
                // The driver marker is only redrawn if the server answers with result code 0;
                // otherwise the map shows the shop alone until a later tick succeeds.
                GetDriverDingWei();
            } else if (msg.what == 2) {
                // The driver's position has come (GetDriverDingWei): its distance and time to the shop.
                DistanceSearch mDistanceSearch = new DistanceSearch(mContext);
                DistanceSearch.DistanceQuery mDistanceQuery = new DistanceSearch.DistanceQuery();
                mDistanceQuery.setType(1);
                // A single origin is added, so the result list holds one entry and index 0 below
                // is this driver's route.
                mDistanceQuery.addOrigins(new LatLonPoint(latitude, longitude));
                mDistanceQuery.setDestination(new LatLonPoint(shopLat, shopLon));
                mDistanceSearch.calculateRouteDistanceAsyn(mDistanceQuery);

                mDistanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
                    @Override
                    public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
                        // Any code other than 1000 leaves the label and the map as they are, with
                        // only the shop marker for this round.
                        if (errorCode == 1000) {

                            float distance = distanceResult.getDistanceResults().get(0).getDistance();
                            int time = (int) distanceResult.getDistanceResults().get(0).getDuration();
                            // Metres to kilometres, e.g. 2350 m gives 2.35 km; time / 60 in the
                            // log is integer division, so 754 s logs as 12 minutes.
                            double km = ((double) distance) / 1000;

                            UtilBox.Log("距离:" + km + "km,时间:" + time / 60 + "分钟");
                            tvOrderMapTime.setText(UtilBox.secToTime(time));

                            MarkerOptions markerOptions2 = new MarkerOptions();
                            markerOptions2.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.dw_sj)));
                            markerOptions2.position(new LatLng(latitude, longitude));
                            markerOptions2.title("距离商家" + UtilBox.ddf2.format(km) + "km");

                            markerOptions2.position(new LatLng(latitude, longitude));

                            // showInfoWindow opens the custom view from the adapter set in
                            // initView, which displays this title.
                            aMap.addMarker(markerOptions2).showInfoWindow();
                        }
                    }
                });
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public int setBaseView() {
        return R.layout.activity_order_map;
    }

    @Override
    public String setTitleText() {
        return "司机位置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
        initView();
        // Started last, after initView has set aMap and the shop coordinates that every tick
        // reads; delay 0 makes the first tick immediate, then one follows every 10000 ms.
        timer.schedule(timerTask, 0, 10000);
    }

    private void initView() {
        // parseDouble throws if either extra is missing or not a number, so the launching intent
        // must carry both as numeric strings.
        shopLat = Double.parseDouble(getIntent().getStringExtra("latitude"));
        shopLon = Double.parseDouble(getIntent().getStringExtra("longitude"));

        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // getInfoWindow returns a full custom view showing the marker's title, so getInfoContents,
        // which is used only when getInfoWindow returns null, is not consulted here.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                View v = getLayoutInflater().inflate(R.layout.map_driver, null);
                TextView tvName = (TextView) v.findViewById(R.id.map_tv_infoWindow);
                tvName.setText(marker.getTitle());
                return v;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        addTipMarker();
    }

    private void addTipMarker() {
        MarkerOptions options1 = new MarkerOptions();
        options1.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_dingwei)));
        LatLng latLng = new LatLng(shopLat, shopLon);
        options1.position(latLng);
        aMap.addMarker(options1);
        // Centres on the shop at zoom level 16 immediately; this marker is removed by the first
        // tick's clear and replaced with a marker using the other icon.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }

    private void GetDriverDingWei() {
        Map<String, String> map = new HashMap<>();
        map.put("orderid", getIntent().getStringExtra("id"));
        UtilBox.Log("获取司机位置" + map);
        OkHttpUtils.post().url(MyUrl.GetDriverDingWei).params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.Log("Exception:" + e.toString());
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String returnData) {
                UtilBox.Log("获取司机位置" + returnData);
                BaseBean bean = new Gson().fromJson(returnData, BaseBean.class);
                // Gson reads only the result code; the coordinates are then read from the Data
                // object with fastjson, whose getDoubleValue yields 0 for an absent key.
                if (bean.getResultCode() == 0) {
                    JSONObject data = JSON.parseObject(returnData).getJSONObject("Data");
                    latitude = data.getDoubleValue("Lat");
                    longitude = data.getDoubleValue("Lng");
                    // The coordinates are stored in fields before the message is sent, so what = 2
                    // reads the fresh position.
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and removing all messages drops queued ones, so no
        // pending redraw reaches the map after mMapView.onDestroy below.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each lifecycle call forwarded from the activity; onResume, onPause and
        // onSaveInstanceState mirror the calls made in onCreate and onDestroy.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
