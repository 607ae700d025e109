/*
 * Part of the shop backend stand-in (see ShopServer): the answer of every path the app posts to, in the envelope
 * its beans read (ResultCode 0 = success, else 1 with Msg; Data in the bean's shape; lists never null; values as
 * strings). The rules follow the app's callers (/work/shared/endpoints.md). The WeChat and Alipay answers carry
 * parameters for a stand-in merchant: they name the order and amount, but no payment completes through them.
 */
package com.belvoro.kzks.server;

import com.belvoro.kzks.server.ShopServer.Endpoint;
import com.belvoro.kzks.server.ShopServer.Req;
import com.belvoro.kzks.server.Store.Address;
import com.belvoro.kzks.server.Store.CartRow;
import com.belvoro.kzks.server.Store.Complaint;
import com.belvoro.kzks.server.Store.ComplaintType;
import com.belvoro.kzks.server.Store.DepositRecord;
import com.belvoro.kzks.server.Store.GroupBuy;
import com.belvoro.kzks.server.Store.GroupItem;
import com.belvoro.kzks.server.Store.Order;
import com.belvoro.kzks.server.Store.OrderLine;
import com.belvoro.kzks.server.Store.Over;
import com.belvoro.kzks.server.Store.Pack;
import com.belvoro.kzks.server.Store.Product;
import com.belvoro.kzks.server.Store.ReturnLine;
import com.belvoro.kzks.server.Store.ReturnOrder;
import com.belvoro.kzks.server.Store.User;
import com.belvoro.kzks.server.Store.Water;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

class Endpoints {

    /** the stand-in merchant accounts the pay parameters are made for */
    private static final String WX_APP_ID = "wx5f1c0d2e8a7b3c46", WX_MCH_ID = "1900000109",
            WX_KEY = "stand-in-wechat-merchant-key-0001", ALI_APP_ID = "2021000000000001", ALI_KEY = "stand-in-alipay-key";

    private final ShopServer server;
    private final SecureRandom random = new SecureRandom();

    Endpoints(ShopServer server) {
        this.server = server;
    }

    void register(Map<String, Endpoint> r) {
        r.put("/WebApi/getVersion", this::getVersion);
        r.put("/ShouldVoucher/GetUserXy", this::getUserXy);
        r.put("/WebApi/AppTelLogin", this::appTelLogin);
        r.put("/WebApi/AppLogin", this::appLogin);
        r.put("/WebApi/getCode", this::getCode);
        r.put("/WebApi/SetTel", this::setTel);
        r.put("/WebApi/UpdatePwd", this::updatePwd);
        r.put("/WebApi/setpaypass", this::setPayPass);
        r.put("/WebApi/GetUserCenter", this::getUserCenter);
        r.put("/WebApi/GetShopClass", this::getShopClass);
        r.put("/WebApi/GetShop", this::getShop);
        r.put("/WebApi/GetProDetail", this::getProDetail);
        r.put("/WebApi/GetUserCart", this::getUserCart);
        r.put("/WebApi/AddUserCart", this::addUserCart);
        r.put("/WebApi/AddShopCart", this::addShopCart);
        r.put("/WebApi/ShopCartList", this::shopCartList);
        r.put("/WebApi/delShopCart", this::delShopCart);
        r.put("/WebApi/ishavekc", this::isHaveKc);
        r.put("/WebApi/GetPtShop", this::getPtShop);
        r.put("/WebApi/ShopPtOrderDetailList", this::ptOrderDetail);
        r.put("/WebApi/addressList", this::addressList);
        r.put("/WebApi/addaddress", this::addAddress);
        r.put("/WebApi/GetAddressDetail", this::addressDetail);
        r.put("/WebApi/editaddress", this::editAddress);
        r.put("/WebApi/setdefaultaddress", this::setDefaultAddress);
        r.put("/WebApi/deladdress", this::delAddress);
        r.put("/WebApi/ConfimOrder", this::confirmOrder);
        r.put("/WebApi/ConfimOrder1", this::confirmGroupOrder);
        r.put("/UserPay/WeiXin_APPPay", this::weChatPay);
        r.put("/UserPay/AliPay_APPPay", this::aliPay);
        r.put("/WebApi/UpdateState", this::updateState);
        r.put("/WebApi/DelState", this::delState);
        r.put("/WebApi/MyOrderList", this::myOrderList);
        r.put("/WebApi/OrderDetail", this::orderDetail);
        r.put("/mzmanage/GetOverStockDetailByOrder", this::overStockDetail);
        r.put("/WebApi/GetDriverDingWei", this::driverPosition);
        r.put("/WebApi/MyThOrderList", this::myReturnList);
        r.put("/WebApi/MyWaterList", this::myWaterList);
        r.put("/mzmanage/GetDepositByUserId", this::depositByUser);
        r.put("/WebApi/GetComPlain", this::complaintTypes);
        r.put("/Upload/OssUploadImages", this::upload);
        r.put("/WebApi/SubmitComPlain", this::submitComplaint);
        r.put("/WebApi/GetUserComPlain", this::userComplaints);
    }

    private Store s() {
        return server.store();
    }

    // ---- envelope and formatting

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(String msg, Object data) {
        return ok(msg, data, 0);
    }

    static Map<String, Object> ok(String msg, Object data, int total) {
        return m("ResultCode", 0, "Msg", msg, "Data", data, "Total", total);
    }

    static Map<String, Object> fail(String msg) {
        return m("ResultCode", 1, "Msg", msg, "Total", 0);
    }

    static double round2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** money text with two decimals, "3.40" */
    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", round2(v) + 0.0);
    }

    /** a quantity or weight without trailing zeros, "20", "5.8" */
    static String num(double v) {
        return BigDecimal.valueOf(round2(v)).stripTrailingZeros().toPlainString();
    }

    static double parse(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** one page of a list: page is 1-based, rows its size */
    static <T> List<T> page(List<T> all, Req r, int defRows) {
        int page = Math.max(1, r.i("page", 1)), rows = Math.max(1, r.i("rows", defRows));
        int from = (page - 1) * rows;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    /** newest first: by the time, then by the id */
    static <T> Comparator<T> newestFirst(Function<T, String> time, Function<T, String> id) {
        return Comparator.comparing(time).thenComparingLong((T o) -> Long.parseLong(id.apply(o))).reversed();
    }

    private static String bound(User u) {
        return u.telphone.isEmpty() ? "0" : "1";
    }

    // ---- app

    private Object getVersion(Req r) {
        Store.Version v = s().version;
        return ok("", m("IsQz", v.isQz, "VersionNum", v.versionNum, "VersionUrl", server.url(v.versionUrl)));
    }

    private Object getUserXy(Req r) {
        return ok("", m("UserXieyi", s().shop.userXieyi, "YinsiZhengce", s().shop.yinsiZhengce));
    }

    // ---- account

    private Object appTelLogin(Req r) {
        User u = s().userByPhone(r.p("tel").trim());
        if (u == null) return fail("该手机号未注册");
        if (u.loginPwd.isEmpty() || !u.loginPwd.equals(r.p("pwd"))) return fail("密码错误");
        return ok("登录成功", m("userid", u.id, "IsVip", u.isVip, "isBindTel", bound(u)));
    }

    private Object appLogin(Req r) {
        String openId = r.p("openid");
        if (openId.isEmpty()) return fail("微信授权失败");
        User u = s().userByOpenId(openId);
        if (u == null) {
            u = new User();
            u.id = s().newId();
            u.openId = openId;
            u.unionId = r.p("unionid");
            u.nickName = r.p("nickname");
            u.headImg = r.p("headimg");
            s().users.add(u);
        }
        return ok("登录成功", m("userid", u.id, "IsVip", u.isVip, "isBindTel", bound(u), "Telphone", u.telphone));
    }

    /** type 0: a phone to bind (free or already this user's); type 2: the phone of an account */
    private Object getCode(Req r) {
        String phone = r.p("phone").trim();
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        User owner = s().userByPhone(phone);
        if ("0".equals(r.p("type"))) {
            if (owner != null && !owner.id.equals(r.p("userId"))) return fail("该手机号已绑定其他账号");
        } else if (owner == null) {
            return fail("该手机号未注册");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        s().codes.put(phone, code);
        s().sentCodes.put(phone, code);
        System.out.println("[sms] " + phone + " code " + code);
        return ok("验证码已发送", null);
    }

    private boolean codeOk(String phone, String code) {
        String c = s().codes.get(phone);
        return c != null && c.equals(code.trim());
    }

    private Object setTel(Req r) {
        User u = s().user(r.p("userId"));
        if (u == null) return fail("用户不存在");
        String phone = r.p("phone").trim();
        if (!codeOk(phone, r.p("code"))) return fail("验证码错误");
        User owner = s().userByPhone(phone);
        if (owner != null && owner != u) return fail("该手机号已绑定其他账号");
        if (r.p("pwd").length() < 6) return fail("密码不能少于6位");
        s().codes.remove(phone);
        u.telphone = phone;
        u.loginPwd = r.p("pwd");
        return ok("绑定成功", null);
    }

    private Object updatePwd(Req r) {
        String phone = r.p("phone").trim();
        User u = s().userByPhone(phone);
        if (u == null) return fail("该手机号未注册");
        if (!codeOk(phone, r.p("code"))) return fail("验证码错误");
        if (r.p("newpwd").length() < 6) return fail("密码不能少于6位");
        s().codes.remove(phone);
        u.loginPwd = r.p("newpwd");
        return ok("密码修改成功", null);
    }

    private Object setPayPass(Req r) {
        User u = s().user(r.p("userid"));
        if (u == null) return fail("用户不存在");
        String phone = r.p("phone").trim();
        if (!phone.equals(u.telphone)) return fail("手机号与账号不符");
        if (!codeOk(phone, r.p("code"))) return fail("验证码错误");
        if (r.p("password").length() < 6) return fail("支付密码不能少于6位");
        s().codes.remove(phone);
        u.payPwd = r.p("password");
        return ok("支付密码设置成功", null);
    }

    private Object getUserCenter(Req r) {
        User u = s().user(r.p("userId"));
        if (u == null) return fail("用户不存在");
        int[] count = new int[6];
        for (Order o : s().orders) {
            if (o.deleted || !o.userId.equals(u.id)) continue;
            int st = Integer.parseInt(o.state);
            if (st >= 0 && st < count.length) count[st]++;
        }
        return ok("", m("Balance", money(u.balance), "HeadImg", server.url(u.headImg), "NickName", u.nickName,
                "IsSetPayPass", u.payPwd.isEmpty() ? "0" : "1", "IsVip", u.isVip,
                "isBindTel", bound(u), "dfk", "" + count[0], "dfh", "" + count[1], "dsh", "" + count[2],
                "ywc", "" + count[4]));
    }

    // ---- catalogue and 常用

    private Object getShopClass(Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Category c : s().categories) list.add(m("Id", c.id, "ClassName", c.name));
        Store.Shop shop = s().shop;
        return ok("", m("OpenTime", shop.openTime, "CloseTime", shop.closeTime, "Imgurl", server.url(shop.banner),
                "classlist", list), list.size());
    }

    private Object getShop(Req r) {
        User u = s().user(r.p("userId"));
        String cls = r.p("classtypeid").trim(), keyword = r.p("keyword").trim();
        List<Product> hits = new ArrayList<>();
        for (Product p : s().products) {
            if (!cls.isEmpty() && !cls.equals(p.classId)) continue;
            if (!keyword.isEmpty() && !p.title.contains(keyword)) continue;
            hits.add(p);
        }
        List<Object> list = new ArrayList<>();
        for (Product p : page(hits, r, 10)) list.add(goods(p, u, false));
        return ok("", m("prolist", list), hits.size());
    }

    private Object getProDetail(Req r) {
        Product p = s().product(r.p("proid"));
        if (p == null) return fail("商品不存在");
        return ok("", m("prolist", goods(p, s().user(r.p("userId")), true)));
    }

    private Object getUserCart(Req r) {
        User u = s().user(r.p("userId"));
        if (u == null) return fail("请先登录");
        String keyword = r.p("keyword").trim();
        List<Product> hits = new ArrayList<>();
        for (String id : u.favourites) {
            Product p = s().product(id);
            if (p != null && (keyword.isEmpty() || p.title.contains(keyword))) hits.add(p);
        }
        List<Object> list = new ArrayList<>();
        for (Product p : page(hits, r, 10)) list.add(goods(p, u, false));
        return ok("", m("prolist", list), hits.size());
    }

    private Object addUserCart(Req r) {
        User u = s().user(r.p("userId"));
        if (u == null) return fail("请先登录");
        Product p = s().product(r.p("proid"));
        if (p == null) return fail("商品不存在");
        if (u.favourites.remove(p.id)) return ok("已取消常用", null);
        u.favourites.add(p.id);
        return ok("已加入常用", null);
    }

    private String cartCount(User u) {
        return u == null ? "0" : "" + s().cart(u.id).size();
    }

    /** a product as the goods lists (ShopBean) and the detail (GoodsDetailBean) read it, with this user's counts */
    private Map<String, Object> goods(Product p, User u, boolean detail) {
        List<Object> packs = new ArrayList<>();
        Set<String> units = new LinkedHashSet<>();
        double low = Double.MAX_VALUE;
        for (Pack k : p.packs) {
            units.add(k.unit);
            low = Math.min(low, k.money / k.weight);
            Map<String, Object> row = m("ProUnitId", k.id, "Unit", k.unit, "Weight", num(k.weight), "Money", money(k.money),
                    "Price", money(k.money / k.weight), "QgNum", "" + k.qgNum,
                    "CartNum", "" + (u == null ? 0 : s().cartNum(u.id, k.id)), "baseUnit", p.unit);
            packs.add(row);
        }
        Map<String, Object> g = m("Id", p.id, "MainImg", server.url(p.img), "Title", p.title, "Dis", p.dis,
                "Units", String.join("/", units), "Price", money(p.packs.isEmpty() ? 0 : low), "Unit", p.unit,
                "SaleNum", "" + p.saleNum, "IsQd", u != null && u.favourites.contains(p.id) ? "1" : "0");
        if (detail) {
            g.put("ShowImg", server.url(p.img) + "," + server.url(p.img + "_2") + "," + server.url(p.img + "_3"));
            g.put("Content", "<p>" + p.title + p.dis + "</p><p>按" + p.unit + "计价,规格:" + String.join("/", units) + "</p>");
            g.put("QRcode", server.url("qr" + p.id));
            g.put("shopCount", cartCount(u));
        }
        g.put("DetailList", packs);
        return g;
    }

    // ---- cart and stock

    private Object addShopCart(Req r) {
        User u = s().user(r.p("userId"));
        if (u == null) return fail("请先登录");
        Product p = s().product(r.p("proid"));
        Pack k = s().pack(p, r.p("ProUnitId"));
        if (k == null) return fail("商品规格不存在");
        int n = r.i("num", -1);
        if (n < 0) return fail("数量不正确");
        CartRow row = null;
        for (CartRow c : s().cart(u.id)) if (c.packId.equals(k.id)) row = c;
        if (n == 0) {
            if (row != null) s().cart.remove(row);
            return ok("已移出购物车", null);
        }
        if (row == null) {
            row = new CartRow();
            row.id = s().newId();
            row.userId = u.id;
            row.goodsId = p.id;
            row.packId = k.id;
            s().cart.add(row);
        }
        row.num = n;
        return ok("已加入购物车", null);
    }

    /** rows as CardBean.ListBean (a SpellGoodsBean: the count is the lower-case "num") */
    private Object shopCartList(Req r) {
        User u = s().user(r.p("userId"));
        if (u == null) return fail("请先登录");
        List<CartRow> rows = s().cart(u.id);
        List<Object> list = new ArrayList<>();
        for (CartRow c : page(rows, r, 10)) {
            Product p = s().product(c.goodsId);
            Pack k = s().pack(p, c.packId);
            Over o = s().over(k.overId);
            list.add(m("CartId", c.id, "GoodId", p.id, "ProUnitId", k.id, "Title", p.title, "MainImg", server.url(p.img),
                    "Unit", k.unit, "BaseUnit", p.unit, "Weight", num(k.weight), "TotalWeight", num(k.totalWeight),
                    "TotalMoney", money(k.money), "Price", money(k.money / k.weight), "num", "" + c.num,
                    "QgNum", "" + k.qgNum, "OverId", o == null ? "0" : o.id, "OverName", o == null ? "" : o.name,
                    "OverMoney", money(o == null ? 0 : o.money)));
        }
        return ok("", m("SendMoney", money(s().shop.sendMoney), "QsWeight", num(s().shop.qsWeight), "List", list),
                rows.size());
    }

    private Object delShopCart(Req r) {
        CartRow c = s().cartRow(r.p("cartId"));
        if (c == null) return fail("购物车中没有该商品");
        s().cart.remove(c);
        return ok("删除成功", null);
    }

    /** the posted json rows [{goodsid,num,ProUnitId}] as {goodsid, ProUnitId, num}; null when unreadable */
    private static List<String[]> lines(String json) {
        List<String[]> lines = new ArrayList<>();
        try {
            for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                String[] line = new String[3];
                for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                    String k = f.getKey().toLowerCase(Locale.ROOT);
                    int at = "goodsid".equals(k) ? 0 : "prounitid".equals(k) ? 1 : "num".equals(k) ? 2 : -1;
                    if (at >= 0) line[at] = f.getValue().getAsString();
                }
                lines.add(line);
            }
            return lines;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** null when every line names a pack of its goods with a positive count within stock, else the refusal */
    private String stockRefusal(List<String[]> lines) {
        for (String[] l : lines) {
            Product p = s().product(l[0]);
            Pack k = s().pack(p, l[1]);
            if (k == null) return "商品不存在或已下架";
            int n;
            try {
                n = Integer.parseInt(l[2].trim());
            } catch (RuntimeException e) {
                n = 0;
            }
            if (n <= 0) return p.title + "(" + k.unit + ")数量不正确";
            if (n > k.stock) return p.title + "(" + k.unit + ")库存不足";
        }
        return null;
    }

    private Object isHaveKc(Req r) {
        List<String[]> lines = lines(r.p("json"));
        if (lines == null || lines.isEmpty()) return fail("请选择商品");
        String refusal = stockRefusal(lines);
        return refusal == null ? ok("有库存", null) : fail(refusal);
    }

    // ---- group buy

    private Object getPtShop(Req r) {
        List<Object> list = new ArrayList<>();
        for (GroupBuy g : page(s().groupBuys, r, 10)) list.add(groupHead(g));
        return ok("", m("Imgurl", server.url(s().shop.ptBanner), "prolist", list), s().groupBuys.size());
    }

    private Map<String, Object> groupHead(GroupBuy g) {
        Set<String> names = new LinkedHashSet<>();
        List<GroupItem> items = new ArrayList<>(g.bglist);
        items.addAll(g.dplist);
        for (GroupItem i : items) names.add(s().productOfPack(i.packId).title);
        return m("Id", g.id, "MainImg", server.url(g.img), "Title", g.title, "ProNames", String.join("、", names),
                "QgNum", g.qgNum > 0 ? num(g.qgNum) : "");
    }

    private Object ptOrderDetail(Req r) {
        GroupBuy g = s().groupBuy(r.p("ptorderid"));
        if (g == null) return fail("拼单不存在");
        User u = s().user(r.p("userid"));
        List<Object> bg = new ArrayList<>(), dp = new ArrayList<>();
        for (GroupItem i : g.bglist) bg.add(groupRow(i));
        for (GroupItem i : g.dplist) dp.add(groupRow(i));
        return ok("", m("Balance", money(u == null ? 0 : u.balance), "ptorder", groupHead(g), "bglist", bg, "dplist", dp));
    }

    private Map<String, Object> groupRow(GroupItem i) {
        Product p = s().productOfPack(i.packId);
        Pack k = s().pack(p, i.packId);
        Over o = s().over(k.overId);
        return m("Id", i.id, "GoodId", p.id, "ProUnitId", k.id, "Title", p.title, "MainImg", server.url(p.img),
                "Unit", k.unit, "BaseUnit", p.unit, "Weight", num(k.weight), "TotalWeight", num(k.totalWeight),
                "Price", money(i.money / k.weight), "TotalMoney", money(i.money), "QgNum", "" + k.qgNum,
                "LgNum", "" + i.lgNum, "HgNum", "" + i.hgNum, "num", "" + i.num, "OverId", o == null ? "0" : o.id,
                "OverName", o == null ? "" : o.name, "OverMoney", money(o == null ? 0 : o.money));
    }

    // ---- addresses

    private Object addressList(Req r) {
        User u = s().user(r.p("userId"));
        if (u == null) return fail("请先登录");
        List<Address> all = s().addresses(u.id);
        List<Object> list = new ArrayList<>();
        for (Address a : all) if (a.isDefault) list.add(addressRow(a));
        for (Address a : all) if (!a.isDefault) list.add(addressRow(a));
        return ok("", m("List", list), list.size());
    }

    private static Map<String, Object> addressRow(Address a) {
        return m("AddressId", a.id, "UserName", a.userName, "Telphone", a.telphone, "AddressDetail", a.detail,
                "IsDefault", a.isDefault ? "1" : "0");
    }

    /** the posted fields into the address, or the refusal */
    private static String fillAddress(Address a, Req r) {
        if (r.p("username").trim().isEmpty() || r.p("tel").trim().isEmpty() || r.p("detail").trim().isEmpty())
            return "请填写完整的地址信息";
        a.userName = r.p("username").trim();
        a.telphone = r.p("tel").trim();
        a.detail = r.p("detail").trim();
        a.lat = r.p("lat");
        a.lng = r.p("lng");
        return null;
    }

    private Object addAddress(Req r) {
        User u = s().user(r.p("userId"));
        if (u == null) return fail("请先登录");
        Address a = new Address();
        String refusal = fillAddress(a, r);
        if (refusal != null) return fail(refusal);
        a.id = s().newId();
        a.userId = u.id;
        a.isDefault = s().addresses(u.id).isEmpty();
        s().addresses.add(a);
        return ok("添加成功", m("AddressId", a.id));
    }

    private Object addressDetail(Req r) {
        Address a = s().address(r.p("addressId"));
        if (a == null) return fail("地址不存在");
        return ok("", m("UserName", a.userName, "Telphone", a.telphone, "AddressDetail", a.detail, "Lng", a.lng, "Lat", a.lat));
    }

    private Object editAddress(Req r) {
        Address a = s().address(r.p("addressId"));
        if (a == null || !a.userId.equals(r.p("userId"))) return fail("地址不存在");
        Address edited = new Address();
        String refusal = fillAddress(edited, r);
        if (refusal != null) return fail(refusal);
        a.userName = edited.userName;
        a.telphone = edited.telphone;
        a.detail = edited.detail;
        a.lat = edited.lat;
        a.lng = edited.lng;
        return ok("修改成功", null);
    }

    private Object setDefaultAddress(Req r) {
        Address a = s().address(r.p("addressId"));
        if (a == null || !a.userId.equals(r.p("userId"))) return fail("地址不存在");
        for (Address other : s().addresses(a.userId)) other.isDefault = other == a;
        return ok("设置成功", null);
    }

    /** deleting the default makes the user's first other address the default */
    private Object delAddress(Req r) {
        Address a = s().address(r.p("addressId"));
        if (a == null) return fail("地址不存在");
        s().addresses.remove(a);
        List<Address> rest = s().addresses(a.userId);
        if (a.isDefault && !rest.isEmpty()) rest.get(0).isDefault = true;
        return ok("删除成功", null);
    }

    // ---- orders

    private Order newOrder(User u, Address a, Req r) {
        Order o = new Order();
        o.id = s().newId();
        o.orderNum = "DD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        o.userId = u.id;
        o.dangOrderWay = r.p("DangOrderWay");
        o.remark = r.p("remark");
        o.linkMan = a.userName;
        o.linkTel = a.telphone;
        o.fullAddress = a.detail;
        o.lat = a.lat;
        o.lng = a.lng;
        o.downTime = Store.now();
        return o;
    }

    private OrderLine line(String[] l, Double price) {
        OrderLine line = new OrderLine();
        line.goodsId = l[0];
        line.packId = l[1];
        line.num = Integer.parseInt(l[2].trim());
        s().fillLine(line, price);
        return line;
    }

    /** stock taken by an order (sign 1) or given back on cancel (sign -1) */
    private void takeStock(Order o, int sign) {
        for (OrderLine l : o.lines) s().pack(s().product(l.goodsId), l.packId).stock -= sign * l.num;
    }

    private Object placed(User u, Order o) {
        takeStock(o, 1);
        s().orders.add(o);
        return ok("下单成功", m("orderid", o.id, "Balance", money(u.balance), "IsVip", u.isVip));
    }

    /** from the cart: freight below the free-shipping weight; the ordered cart rows leave the cart */
    private Object confirmOrder(Req r) {
        User u = s().user(r.p("userId"));
        if (u == null) return fail("请先登录");
        Address a = s().address(r.p("addressid"));
        if (a == null || !a.userId.equals(u.id)) return fail("请选择收货地址");
        List<String[]> lines = lines(r.p("json"));
        if (lines == null || lines.isEmpty()) return fail("请选择商品");
        String refusal = stockRefusal(lines);
        if (refusal != null) return fail(refusal);
        Order o = newOrder(u, a, r);
        for (String[] l : lines) o.lines.add(line(l, null));
        s().fillTotals(o);
        Store.Shop shop = s().shop;
        o.sendMoney = shop.sendMoney > 0 && o.weight < shop.qsWeight && o.payMoney > 0 ? shop.sendMoney : 0;
        for (String id : r.p("cartIds").split(",")) {
            CartRow c = s().cartRow(id.trim());
            if (c != null && c.userId.equals(u.id)) s().cart.remove(c);
        }
        return placed(u, o);
    }

    /** from a group buy: its prices and count limits, its minimum weight, no freight */
    private Object confirmGroupOrder(Req r) {
        User u = s().user(r.p("userId"));
        if (u == null) return fail("请先登录");
        Address a = s().address(r.p("addressid"));
        if (a == null || !a.userId.equals(u.id)) return fail("请选择收货地址");
        GroupBuy g = s().groupBuy(r.p("ptid"));
        if (g == null) return fail("拼单不存在");
        List<String[]> lines = lines(r.p("json"));
        if (lines == null || lines.isEmpty()) return fail("请选择商品");
        String refusal = stockRefusal(lines);
        if (refusal != null) return fail(refusal);
        Order o = newOrder(u, a, r);
        for (String[] l : lines) {
            GroupItem item = null;
            for (GroupItem i : g.bglist) if (i.packId.equals(l[1])) item = i;
            for (GroupItem i : g.dplist) if (i.packId.equals(l[1])) item = i;
            if (item == null) return fail("该商品不在此拼单中");
            OrderLine line = line(l, item.money);
            if (item.lgNum > 0 && line.num < item.lgNum) return fail(line.name + "最少购买" + item.lgNum + line.unit);
            if (item.hgNum > 0 && line.num > item.hgNum) return fail(line.name + "最多购买" + item.hgNum + line.unit);
            o.lines.add(line);
        }
        s().fillTotals(o);
        if (g.qgNum > 0 && o.weight < g.qgNum) return fail("订单需满" + num(g.qgNum) + "斤");
        o.orderWay = "1";
        o.ptId = g.id;
        return placed(u, o);
    }

    /** an unpaid order and what the third party is asked for: the total less the balance (bmoney = -balance) */
    private Object payable(Req r, Order[] out, double[] amount) {
        Order o = s().order(r.p("orderid"));
        if (o == null) return fail("订单不存在");
        if (!"0".equals(o.state)) return fail("订单已支付或已取消");
        amount[0] = round2(o.total() + parse(r.p("bmoney")));
        if (amount[0] <= 0) return fail("余额足够,请使用余额支付");
        out[0] = o;
        return null;
    }

    private Object weChatPay(Req r) throws Exception {
        Order[] o = new Order[1];
        double[] amount = new double[1];
        Object refusal = payable(r, o, amount);
        if (refusal != null) return refusal;
        // The prepay id is built here from the date and a hash of the order number and amount,
        // whereas a WeChat Pay backend gets it from WeChat's unified order call before it signs
        // these app parameters.
        String prepayId = "wx" + new SimpleDateFormat("ddHHmmss").format(new Date())
                + hex("MD5", o[0].orderNum + money(amount[0])).substring(0, 24);
        String nonce = hex("MD5", prepayId + random.nextLong()).toUpperCase(Locale.ROOT);
        String timestamp = "" + System.currentTimeMillis() / 1000;
        String sign = hex("MD5", "appid=" + WX_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + WX_MCH_ID
                + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=" + WX_KEY).toUpperCase(Locale.ROOT);
        return ok("", m("appid", WX_APP_ID, "partnerid", WX_MCH_ID, "prepayid", prepayId, "noncestr", nonce,
                "timestamp", timestamp, "sign", sign));
    }

    private Object aliPay(Req r) throws Exception {
        Order[] o = new Order[1];
        double[] amount = new double[1];
        Object refusal = payable(r, o, amount);
        if (refusal != null) return refusal;
        String biz = "{\"out_trade_no\":\"" + o[0].orderNum + "\",\"total_amount\":\"" + money(amount[0])
                + "\",\"subject\":\"订单" + o[0].orderNum + "\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"timeout_express\":\"30m\"}";
        String[][] params = {{"app_id", ALI_APP_ID}, {"biz_content", biz}, {"charset", "utf-8"},
                {"method", "alipay.trade.app.pay"}, {"sign_type", "RSA2"}, {"timestamp", Store.now()}, {"version", "1.0"}};
        StringBuilder plain = new StringBuilder(), encoded = new StringBuilder();
        for (String[] p : params) {
            plain.append(plain.length() == 0 ? "" : "&").append(p[0]).append('=').append(p[1]);
            encoded.append(encoded.length() == 0 ? "" : "&").append(p[0]).append('=').append(URLEncoder.encode(p[1], "UTF-8"));
        }
        // a stand-in signature (the real one is RSA2 with the merchant's private key)
        String sign = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256")
                .digest((plain + ALI_KEY).getBytes(StandardCharsets.UTF_8)));
        return ok("", encoded + "&sign=" + URLEncoder.encode(sign, "UTF-8"));
    }

    private static String hex(String algorithm, String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)))
            sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** state is an action: 2 pay from balance (with paypass), 1 pay on delivery, 4 confirm receipt, 5 cancel */
    private Object updateState(Req r) {
        Order o = s().order(r.p("orderid"));
        if (o == null) return fail("订单不存在");
        User u = s().user(o.userId);
        switch (r.p("state").trim()) {
            case "2": {
                if (!"0".equals(o.state)) return fail("订单状态已改变,无法支付");
                if (u.payPwd.isEmpty()) return fail("请先设置支付密码");
                if (!u.payPwd.equals(r.p("paypass"))) return fail("支付密码错误");
                double total = round2(o.total());
                if (round2(u.balance) < total) return fail("余额不足");
                u.balance = round2(u.balance - total);
                water(u, "1", -total, "余额支付", "", o.orderNum);
                String now = Store.now();
                for (OrderLine l : o.lines) {
                    if ("0".equals(l.overId)) continue;
                    DepositRecord d = new DepositRecord();
                    d.id = s().newId();
                    d.userId = u.id;
                    d.orderNum = o.orderNum;
                    d.type = "1";
                    d.overId = l.overId;
                    d.overName = l.overName;
                    d.overPrice = l.overPrice;
                    d.num = l.num;
                    d.payMoney = l.overPrice * l.num;
                    d.payTime = now;
                    s().deposits.add(d);
                }
                o.state = "1";
                o.payType = "3";
                o.payTime = now;
                o.userMoney = total;
                o.realMoney = total;
                return ok("支付成功", null);
            }
            case "1":
                if (!"0".equals(o.state)) return fail("订单状态已改变");
                o.state = "1";
                o.payType = "1";
                return ok("下单成功,货到付款", null);
            case "4":
                if (!"2".equals(o.state)) return fail("订单不是待收货状态");
                o.state = "4";
                o.shouHuoTime = Store.now();
                return ok("确认收货成功", null);
            case "5":
                if (!"0".equals(o.state)) return fail("只能取消待付款的订单");
                o.state = "5";
                o.shouHuoTime = Store.now();
                takeStock(o, -1);
                return ok("订单已取消", null);
            default:
                return fail("不支持的操作");
        }
    }

    private void water(User u, String type, double money, String remark, String reason, String orderNum) {
        Water w = new Water();
        w.id = s().newId();
        w.userId = u.id;
        w.type = type;
        w.money = money;
        w.remark = remark;
        w.reason = reason;
        w.orderNum = orderNum;
        w.createTime = Store.now();
        w.currentMoney = u.balance;
        s().waters.add(w);
    }

    private Object delState(Req r) {
        Order o = s().order(r.p("orderId"));
        if (o == null) return fail("订单不存在");
        if (!"4".equals(o.state) && !"5".equals(o.state)) return fail("该订单不能删除");
        o.deleted = true;
        return ok("删除成功", null);
    }

    private Object myOrderList(Req r) {
        User u = s().user(r.p("userId"));
        if (u == null) return fail("请先登录");
        String state = r.p("state").trim();
        List<Order> hits = new ArrayList<>();
        for (Order o : s().orders) {
            if (o.deleted || !o.userId.equals(u.id)) continue;
            if (state.isEmpty() || "-1".equals(state) || state.equals(o.state)) hits.add(o);
        }
        Collections.sort(hits, newestFirst((Order o) -> o.downTime, (Order o) -> o.id));
        String balance = money(u.balance);
        List<Object> list = new ArrayList<>();
        for (Order o : page(hits, r, 10)) {
            int count = 0;
            List<Object> lines = new ArrayList<>();
            for (OrderLine l : o.lines) {
                count += l.num;
                // per sale unit: the list shows "¥ TotalMoney/Unit"
                lines.add(m("GId", l.goodsId, "GMainImg", server.url(l.img), "GName", l.name, "Unit", l.unit,
                        "GBaseUnit", l.baseUnit, "Weight", num(l.weight), "GNum", "" + l.num, "GPrice", money(l.price),
                        "TotalMoney", money(l.money)));
            }
            list.add(m("Id", o.id, "OrderNum", o.orderNum, "State", o.state, "OrderWay", o.orderWay, "Count", "" + count,
                    "Weight", num(o.weight), "SendMoney", money(o.sendMoney), "PayMoney", money(o.payMoney),
                    "YaMoney", money(o.yaMoney), "TMoney", money(o.total()), "UserMoney", money(o.userMoney),
                    "RealMoney", money(o.realMoney), "PriceDifference", money(o.priceDifference), "PayType", o.payType,
                    "Balance", balance, "TotalMoney", money(o.total()), "List", lines));
        }
        return ok("", m("Balance", balance, "order", list), hits.size());
    }

    private Object orderDetail(Req r) {
        Order o = s().order(r.p("orderId"));
        if (o == null) return fail("订单不存在");
        User u = s().user(o.userId);
        List<Object> lines = new ArrayList<>();
        for (OrderLine l : o.lines) {
            lines.add(m("GId", l.goodsId, "GMainImg", server.url(l.img), "GName", l.name, "Unit", l.unit,
                    "GBaseUnit", l.baseUnit, "Weight", num(l.weight), "GNum", "" + l.num, "GPrice", money(l.price),
                    "ProMoney", money(l.money), "TotalMoney", money(l.money * l.num), "GrealNum", l.realNum));
        }
        Map<String, Object> order = m("Id", o.id, "OrderNum", o.orderNum, "State", o.state,
                "OrderWay", o.orderWay, "PayType", o.payType, "PayMoney", money(o.payMoney), "SendMoney", money(o.sendMoney),
                "YaMoney", money(o.yaMoney), "TMoney", money(o.total()), "UserMoney", money(o.userMoney),
                "RealMoney", money(o.realMoney), "TotalMoney", money(o.total()), "PriceDifference", money(o.priceDifference),
                "Weight", num(o.weight), "RealWeight", o.realWeight, "Remark", o.remark, "LinkMan", o.linkMan,
                "LinkTel", o.linkTel, "FullAddress", o.fullAddress, "Lat", o.lat, "Lng", o.lng,
                "DownTime", o.downTime, "PayTime", o.payTime, "FaHuoTime", o.faHuoTime,
                "ShouHuoTime", o.shouHuoTime);
        return ok("", m("Balance", money(u == null ? 0 : u.balance), "order", order, "List", lines));
    }

    private Object overStockDetail(Req r) {
        Order o = s().order(r.p("orderId"));
        if (o == null) return fail("订单不存在");
        List<Object> list = new ArrayList<>();
        for (OrderLine l : o.lines) {
            if (!"0".equals(l.overId)) list.add(m("OverName", l.overName, "OverPrice", money(l.overPrice), "GNum", "" + l.num));
        }
        return ok("", list, list.size());
    }

    private Object driverPosition(Req r) {
        Order o = s().order(r.p("orderid"));
        if (o == null) return fail("订单不存在");
        if (o.driverLat.isEmpty()) return fail("暂无司机位置");
        return ok("", m("Lat", o.driverLat, "Lng", o.driverLng));
    }

    // ---- returns, balance, deposits

    private Object myReturnList(Req r) {
        User u = s().user(r.p("userId"));
        if (u == null) return fail("请先登录");
        List<ReturnOrder> hits = new ArrayList<>();
        for (ReturnOrder t : s().returns) if (t.userId.equals(u.id)) hits.add(t);
        Collections.sort(hits, newestFirst((ReturnOrder o) -> o.downTime, (ReturnOrder o) -> o.id));
        List<Object> list = new ArrayList<>();
        for (ReturnOrder t : page(hits, r, 10)) {
            List<Object> lines = new ArrayList<>();
            for (ReturnLine l : t.lines) {
                Product p = s().product(l.goodsId);
                lines.add(m("GId", p.id, "GMainImg", server.url(p.img), "GName", p.title, "GrealNum", num(l.realNum),
                        "GPrice", money(l.price), "GBaseUnit", p.unit));
            }
            list.add(m("Id", t.id, "OrderNum", t.orderNum, "SaleNum", t.saleNum, "State", t.state,
                    "RealMoney", money(t.realMoney), "Remark", t.remark, "DownTime", t.downTime, "List", lines));
        }
        return ok("", m("order", list), hits.size());
    }

    private Object myWaterList(Req r) {
        User u = s().user(r.p("userId"));
        if (u == null) return fail("请先登录");
        List<Water> hits = new ArrayList<>();
        for (Water w : s().waters) if (w.userId.equals(u.id)) hits.add(w);
        Collections.sort(hits, newestFirst((Water o) -> o.createTime, (Water o) -> o.id));
        List<Object> list = new ArrayList<>();
        for (Water w : page(hits, r, 10)) {
            list.add(m("Type", w.type, "Money", money(w.money), "Remark", w.remark, "Reason", w.reason,
                    "OrderNum", w.orderNum, "CreateTime", w.createTime, "CurrentMoney", money(w.currentMoney)));
        }
        return ok("", m("Balance", money(u.balance), "water", list), hits.size());
    }

    /** own envelope: ResultCode, count (frozen total), countstr, data */
    private Object depositByUser(Req r) {
        User u = s().user(r.p("userId"));
        if (u == null) return m("ResultCode", 1, "Msg", "请先登录", "count", "0.00", "countstr", "", "data", new ArrayList<>());
        List<DepositRecord> hits = new ArrayList<>();
        double count = 0;
        int crates = 0;
        for (DepositRecord d : s().deposits) {
            if (!d.userId.equals(u.id)) continue;
            hits.add(d);
            int sign = "1".equals(d.type) ? 1 : -1;
            count += sign * d.payMoney;
            crates += sign * d.num;
        }
        Collections.sort(hits, newestFirst((DepositRecord o) -> o.payTime, (DepositRecord o) -> o.id));
        List<Object> list = new ArrayList<>();
        for (DepositRecord d : hits) {
            list.add(m("Id", d.id, "OrderNum", d.orderNum, "Type", d.type, "OverId", d.overId, "OverName", d.overName,
                    "OverPrice", money(d.overPrice), "Num", "" + d.num, "PayMoney", money(d.payMoney), "PayTime", d.payTime));
        }
        return m("ResultCode", 0, "count", money(count), "countstr", crates > 0 ? "含" + crates + "个押框的押金" : "",
                "data", list);
    }

    // ---- complaints

    private Object complaintTypes(Req r) {
        List<Object> list = new ArrayList<>();
        for (ComplaintType t : s().complaintTypes) {
            if ("0".equals(t.isDel)) list.add(m("Id", t.id, "Name", t.name));
        }
        return ok("", list, list.size());
    }

    /** own envelope: code (0 = stored), msg, data.src = the stored files' URLs joined by "," */
    private Object upload(Req r) {
        if (s().user(r.p("id")) == null) return m("code", 1, "msg", "请先登录");
        if (r.files.isEmpty()) return m("code", 1, "msg", "请选择图片");
        List<String> urls = new ArrayList<>();
        for (Multipart.Part f : r.files) {
            int dot = f.fileName.lastIndexOf('.');
            String name = "c" + s().newId() + (dot >= 0 ? f.fileName.substring(dot).toLowerCase(Locale.ROOT) : ".jpg");
            s().files.put(name, f.data);
            urls.add(server.url("/upload/" + name));
        }
        return m("code", 0, "msg", "上传成功", "data", m("src", String.join(",", urls)));
    }

    private Object submitComplaint(Req r) {
        User u = s().user(r.p("userid"));
        if (u == null) return fail("请先登录");
        ComplaintType t = s().complaintType(r.p("compid"));
        if (t == null || !"0".equals(t.isDel)) return fail("请选择投诉类别");
        if (r.p("content").trim().isEmpty()) return fail("请填写投诉内容");
        List<String> images = new ArrayList<>();
        for (String i : r.p("images").split(",")) if (!i.trim().isEmpty()) images.add(i.trim());
        Complaint c = new Complaint();
        c.id = s().newId();
        c.userId = u.id;
        c.typeId = t.id;
        c.content = r.p("content").trim();
        c.images = String.join(",", images);
        c.createTime = Store.now();
        s().complaints.add(c);
        return ok("提交成功", null);
    }

    private Object userComplaints(Req r) {
        User u = s().user(r.p("userId"));
        if (u == null) return fail("请先登录");
        List<Complaint> hits = new ArrayList<>();
        for (Complaint c : s().complaints) if (c.userId.equals(u.id)) hits.add(c);
        Collections.sort(hits, newestFirst((Complaint o) -> o.createTime, (Complaint o) -> o.id));
        List<Object> list = new ArrayList<>();
        for (Complaint c : page(hits, r, 15)) {
            ComplaintType t = s().complaintType(c.typeId);
            list.add(m("Id", c.id, "Name", t == null ? "" : t.name, "Content", c.content, "CreateTime", c.createTime,
                    "Images", c.images));
        }
        return ok("", list, hits.size());
    }
}
