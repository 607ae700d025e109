/*
 * Stand-in data store of the shop backend replacement (see ShopServer): the shop's records in memory, loaded with
 * Gson from seed.json next to this class. Public fields so tests can read and set state directly. Money as double
 * (yuan), times as display text "yyyy-MM-dd HH:mm:ss", ids as text.
 */
package com.belvoro.kzks.server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    public static class Shop {
        public String openTime, closeTime, banner, ptBanner, userXieyi, yinsiZhengce;
        /** freight charged below qsWeight (斤) */
        public double sendMoney, qsWeight;
    }

    public static class Version {
        public String versionNum, versionUrl, isQz;
    }

    public static class Category {
        public String id, name;
    }

    /** 押框: a crate whose deposit is charged per sale unit */
    public static class Over {
        public String id, name;
        public double money;
    }

    /** 规格: one sale unit of a product */
    public static class Pack {
        public String id, unit, overId = "0";
        /** base units per sale unit; 斤 per sale unit; price per sale unit */
        public double weight, totalWeight, money;
        public int qgNum, stock;
    }

    public static class Product {
        public String id, classId, title, dis = "", img, unit;
        public int saleNum;
        public List<Pack> packs = new ArrayList<>();
    }

    /** a group-buy row: one pack at the group-buy price per sale unit, with its count limits */
    public static class GroupItem {
        public String id, packId;
        public double money;
        public int lgNum, hgNum, num;
    }

    /** 拼超购 (ptorder); qgNum = minimum total weight in 斤, 0 = none */
    public static class GroupBuy {
        public String id, title, img;
        public double qgNum;
        public List<GroupItem> bglist = new ArrayList<>();
        public List<GroupItem> dplist = new ArrayList<>();
    }

    public static class ComplaintType {
        public String id, name, isDel = "0";
    }

    public static class User {
        public String id, telphone = "", loginPwd = "", payPwd = "", openId = "", unionId = "", nickName = "",
                headImg = "", isVip = "0";
        public double balance;
        /** 常用 list: product ids */
        public List<String> favourites = new ArrayList<>();
    }

    public static class Address {
        public String id, userId, userName, telphone, detail, lat = "", lng = "";
        public boolean isDefault;
    }

    public static class CartRow {
        public String id, userId, goodsId, packId;
        public int num;
    }

    /** an order line, copied from the catalogue when the order is made */
    public static class OrderLine {
        public String goodsId, packId, name, img, unit, baseUnit, overId, overName;
        public double weight, totalWeight, price, money, overPrice;
        public int num;
        /** weighed quantity, "" until weighed */
        public String realNum = "";
    }

    /** state: 0 待付款, 1 待发货, 2 待收货, 4 已完成, 5 已取消 */
    public static class Order {
        public String id, orderNum, userId, state = "0", orderWay = "0", ptId = "", dangOrderWay = "1", payType = "",
                remark = "", linkMan, linkTel, fullAddress, lat = "", lng = "",
                downTime = "", payTime = "", faHuoTime = "", shouHuoTime = "", realWeight = "";
        public double payMoney, sendMoney, yaMoney, userMoney, realMoney, priceDifference, weight;
        public boolean deleted;
        /** the driver's last position, "" = none */
        public String driverLat = "", driverLng = "";
        public List<OrderLine> lines = new ArrayList<>();

        public double total() {
            return payMoney + sendMoney + yaMoney;
        }
    }

    /** balance movement; type "0" income, else expense (money carries its sign) */
    public static class Water {
        public String id, userId, type, remark, reason = "", orderNum = "", createTime;
        public double money, currentMoney;
    }

    /** crate deposit movement; type "1" frozen, else released */
    public static class DepositRecord {
        public String id, userId, orderNum, type, overId, overName, payTime;
        public double overPrice, payMoney;
        public int num;
    }

    public static class ReturnLine {
        public String goodsId;
        public double realNum, price;
    }

    public static class ReturnOrder {
        public String id, userId, orderNum, saleNum, state, remark = "", downTime;
        public double realMoney;
        public List<ReturnLine> lines = new ArrayList<>();
    }

    public static class Complaint {
        public String id, userId, typeId, content, images = "", createTime;
    }

    public Shop shop;
    public Version version;
    public List<Category> categories = new ArrayList<>();
    public List<Over> overs = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<GroupBuy> groupBuys = new ArrayList<>();
    public List<ComplaintType> complaintTypes = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<CartRow> cart = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Water> waters = new ArrayList<>();
    public List<DepositRecord> deposits = new ArrayList<>();
    public List<ReturnOrder> returns = new ArrayList<>();
    public List<Complaint> complaints = new ArrayList<>();
    /** SMS codes waiting to be used, by phone; and the last one sent to each phone */
    public Map<String, String> codes = new HashMap<>();
    public Map<String, String> sentCodes = new HashMap<>();
    /** uploaded files by name (served under /upload/) */
    public Map<String, byte[]> files = new HashMap<>();
    /** last id handed out; new records count up from here */
    public int lastId = 100000;

    /** the seed state from seed.json beside this class */
    public static Store seed() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(in, Store.class);
            for (Order o : s.orders) {
                for (OrderLine l : o.lines) s.fillLine(l, null);
                s.fillTotals(o);
                if (!"0".equals(o.state) && !"5".equals(o.state) && o.realMoney == 0) {
                    o.realMoney = o.total();
                    o.userMoney = o.realMoney;
                }
            }
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    public String newId() {
        return String.valueOf(++lastId);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public User user(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    public User userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) return null;
        for (User u : users) if (phone.equals(u.telphone)) return u;
        return null;
    }

    public User userByOpenId(String openId) {
        for (User u : users) if (openId.equals(u.openId)) return u;
        return null;
    }

    public Product product(String id) {
        for (Product p : products) if (p.id.equals(id)) return p;
        return null;
    }

    public Pack pack(Product p, String packId) {
        if (p != null) for (Pack k : p.packs) if (k.id.equals(packId)) return k;
        return null;
    }

    /** the product that owns a pack */
    public Product productOfPack(String packId) {
        for (Product p : products) if (pack(p, packId) != null) return p;
        return null;
    }

    public Over over(String id) {
        for (Over o : overs) if (o.id.equals(id)) return o;
        return null;
    }

    public GroupBuy groupBuy(String id) {
        for (GroupBuy g : groupBuys) if (g.id.equals(id)) return g;
        return null;
    }

    public Address address(String id) {
        for (Address a : addresses) if (a.id.equals(id)) return a;
        return null;
    }

    public List<Address> addresses(String userId) {
        List<Address> r = new ArrayList<>();
        for (Address a : addresses) if (a.userId.equals(userId)) r.add(a);
        return r;
    }

    public CartRow cartRow(String id) {
        for (CartRow c : cart) if (c.id.equals(id)) return c;
        return null;
    }

    public List<CartRow> cart(String userId) {
        List<CartRow> r = new ArrayList<>();
        for (CartRow c : cart) if (c.userId.equals(userId)) r.add(c);
        return r;
    }

    /** the count of one pack in a user's cart, 0 when none */
    public int cartNum(String userId, String packId) {
        for (CartRow c : cart) if (c.userId.equals(userId) && c.packId.equals(packId)) return c.num;
        return 0;
    }

    /** an order that is not deleted */
    public Order order(String id) {
        for (Order o : orders) if (o.id.equals(id) && !o.deleted) return o;
        return null;
    }

    public ComplaintType complaintType(String id) {
        for (ComplaintType t : complaintTypes) if (t.id.equals(id)) return t;
        return null;
    }

    /** fills a line from the catalogue: its product, pack and crate; price = group-buy price per sale unit, or null */
    public void fillLine(OrderLine l, Double price) {
        Product p = product(l.goodsId);
        Pack k = pack(p, l.packId);
        if (l.name == null) l.name = p.title;
        if (l.img == null) l.img = p.img;
        l.unit = k.unit;
        l.baseUnit = p.unit;
        l.weight = k.weight;
        l.totalWeight = k.totalWeight;
        if (l.money == 0) l.money = price != null ? price : k.money;
        l.price = l.money / k.weight;
        Over o = over(k.overId);
        l.overId = o == null ? "0" : o.id;
        l.overName = o == null ? "" : o.name;
        l.overPrice = o == null ? 0 : o.money;
    }

    /** goods amount, deposit and estimated weight from the lines */
    public void fillTotals(Order o) {
        o.payMoney = 0;
        o.yaMoney = 0;
        o.weight = 0;
        for (OrderLine l : o.lines) {
            o.payMoney += l.money * l.num;
            o.yaMoney += l.overPrice * l.num;
            o.weight += l.totalWeight * l.num;
        }
    }
}
