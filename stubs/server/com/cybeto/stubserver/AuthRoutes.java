// Stand-in for the app's backend server (not rebuilt): sign-in endpoints (/oauth/**) of the in-memory stub server.
package com.cybeto.stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * SMS code, phone login, one-click login, WeChat login, phone binding with account merge, phone
 * change and logout. A session is the enggo cookie: set persistent on sign-in, expired on logout.
 */
public class AuthRoutes implements Routes {
    static final long SESSION_SECONDS = 30L * 24 * 3600;

    @Override
    public void register(Router router) {
        router.add("POST", "/oauth/phone/captcha", AuthRoutes::captcha);
        router.add("POST", "/oauth/phone/login", AuthRoutes::login);
        router.add("POST", "/oauth/phone/auto/login", AuthRoutes::autoLogin);
        router.add("POST", "/oauth/appThird", AuthRoutes::appThird);
        router.add("POST", "/oauth/phone/bind", AuthRoutes::bind);
        router.add("POST", "/oauth/phone/bind/confirm", AuthRoutes::bindConfirm);
        router.add("POST", "/oauth/phone/rebind", AuthRoutes::rebind);
        router.add("POST", "/oauth/logout", AuthRoutes::logout);
    }

    /** {phone} -> a new 6-digit code for that phone (read by tests through StubServer.latestCaptcha). */
    static Object captcha(Request req) {
        req.store.issueCaptcha(phone(req));
        return null;
    }

    /** {phone, code} -> signs in (creating the account for a new phone); data as CommonInitMo. */
    static Object login(Request req) {
        String phone = phone(req);
        checkCode(req, phone, req.param("code"));
        Store.User user = req.store.userByPhone(phone);
        if (user == null) user = newUser(req.store, phone, null);
        return signIn(req, user);
    }

    /** {token} (one-click carrier token) -> signs in the phone the carrier vouches for; CommonInitMo. */
    static Object autoLogin(Request req) {
        String token = req.param("token") != null ? req.param("token") : req.param("accessToken");
        String phone = token == null ? null : req.store.carrierTokens.remove(token);
        if (phone == null) throw new ApiError("10005", "本机号码校验失败，请使用验证码登录");
        Store.User user = req.store.userByPhone(phone);
        if (user == null) user = newUser(req.store, phone, null);
        return signIn(req, user);
    }

    /**
     * {code, type} (WeChat auth code) -> the WeChat account (made when new), signed in. Without a
     * phone the answer is isPhoneUser false + its token for /oauth/phone/bind, and the app's login
     * gate does not count that session (LoginStateChecker: token but not a phone user).
     */
    static Object appThird(Request req) {
        String code = req.param("code");
        String openId = code == null ? null : req.store.wechatCodes.remove(code);
        if (openId == null) throw new ApiError("10006", "微信授权失败，请重试");
        Store.User user = req.store.userByOpenId(openId);
        if (user == null) user = newUser(req.store, null, openId);
        return signIn(req, user);
    }

    /**
     * {phone, code, enggo} (enggo = token of the phone-less account) -> binds the phone and signs in;
     * when the phone has its own account: needConfirmCombine true + a confirm code (PhoneCodeResult).
     */
    static Object bind(Request req) {
        String token = req.param("enggo");
        Store.User user = req.store.userBySession(token);
        if (user == null) throw ApiError.needLogin();
        if (user.phone != null) throw new ApiError("10007", "该账号已绑定手机号");
        String phone = phone(req);
        checkCode(req, phone, req.param("code"));
        Store.User owner = req.store.userByPhone(phone);
        if (owner != null && owner.wechatOpenId != null) throw new ApiError("10003", "该手机已绑定过微信号");
        Map<String, Object> result = new LinkedHashMap<>();
        if (owner == null) {
            user.phone = phone;
            req.setCookie(Request.SESSION_COOKIE, token, SESSION_SECONDS);
            result.put("needConfirmCombine", false);
            result.put("code", 0);
        } else {
            int confirm = Store.randomCode();
            req.store.pendingMerges.put(token, new String[]{phone, String.valueOf(confirm)});
            result.put("needConfirmCombine", true);
            result.put("code", confirm);
        }
        result.put("errCode", 0);
        result.put("errMessage", "");
        return result;
    }

    /**
     * {phone, code (from bind), enggo} -> merges the WeChat account into the phone's account and
     * signs that account in (all sessions of the WeChat account now belong to it).
     */
    static Object bindConfirm(Request req) {
        String token = req.param("enggo");
        Store.User wechat = req.store.userBySession(token);
        if (wechat == null) throw ApiError.needLogin();
        String[] pending = req.store.pendingMerges.get(token);
        if (pending == null || !pending[0].equals(req.param("phone")) || !pending[1].equals(req.param("code"))) {
            throw new ApiError("10008", "合并已失效，请重新绑定");
        }
        Store.User owner = req.store.userByPhone(pending[0]);
        req.store.pendingMerges.remove(token);
        owner.wechatOpenId = wechat.wechatOpenId;
        req.store.users.remove(wechat.id);
        req.store.sessions.replaceAll((t, id) -> id.equals(wechat.id) ? owner.id : id);
        req.setCookie(Request.SESSION_COOKIE, token, SESSION_SECONDS);
        return null;
    }

    /** {phone, code} with a session -> the signed-in account's phone becomes the new one. */
    static Object rebind(Request req) {
        Store.User user = req.user();
        String phone = phone(req);
        checkCode(req, phone, req.param("code"));
        Store.User owner = req.store.userByPhone(phone);
        if (owner != null && owner != user) throw new ApiError("10009", "该手机号已被其他账号使用");
        user.phone = phone;
        return null;
    }

    /** Ends the caller's session and expires the enggo cookie. */
    static Object logout(Request req) {
        String token = req.session();
        if (token != null) {
            req.store.sessions.remove(token);
            req.store.pendingMerges.remove(token);
        }
        req.setCookie(Request.SESSION_COOKIE, "", 0);
        return null;
    }

    // ---- shared ----

    static String phone(Request req) {
        String phone = req.param("phone");
        if (phone == null || !phone.trim().matches("1\\d{10}")) throw new ApiError("10001", "请输入正确的手机号");
        return phone.trim();
    }

    static void checkCode(Request req, String phone, String code) {
        if (!req.store.useCaptcha(phone, code)) throw new ApiError("10002", "验证码错误或已过期");
    }

    static Store.User newUser(Store store, String phone, String openId) {
        Store.User user = new Store.User();
        user.phone = phone;
        user.wechatOpenId = openId;
        user.name = phone != null ? "用户" + phone.substring(phone.length() - 4) : "微信用户";
        user.avatar = "";
        user.change.title = "零钱";
        return store.addUser(user);
    }

    /** Opens a session, sets the persistent enggo cookie and answers as CommonInitMo. */
    static Object signIn(Request req, Store.User user) {
        String token = req.store.newSession(user.id);
        req.setCookie(Request.SESSION_COOKIE, token, SESSION_SECONDS);
        return initMo(user, token);
    }

    /** Fields of CommonInitMo that describe the account. */
    static Map<String, Object> initMo(Store.User user, String token) {
        Map<String, Object> mo = new LinkedHashMap<>();
        mo.put("isPhoneUser", user != null && user.phone != null);
        if (user != null && user.phone != null) mo.put("phone", user.phone);
        if (token != null) mo.put("token", token);
        return mo;
    }
}
