// Stand-in for Aliyun OSS (object storage, reached through the served oss-android-sdk 2.9.5): the
// object PUT/GET of the in-memory stub server, checked against the STS keys /common/dynamic/app/policy handed out.
package com.cybeto.stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * PUT an object in any of the SDK's address forms: path style /bucket/key, virtual host (Host:
 * bucket.host) or CNAME /key and //key (IP endpoint, as handed out; bucket of the STS token). It needs the
 * x-oss-security-token and access key id of an unexpired STS token. GET /bucket/key is public.
 * Answers are OSS XML; GET outside the bucket and PUT without OSS headers get the JSON 404.
 */
public class OssRoutes implements Routes {

    @Override
    public void register(Router router) {
        router.add("PUT", "/{path...}", OssRoutes::put);
        router.add("GET", "/{path...}", OssRoutes::get);
    }

    static Object put(Request req) throws NoSuchAlgorithmException {
        if (req.header("x-oss-security-token") == null && req.header("authorization") == null) return notFound(req);
        Store.StsToken t = req.store.stsTokens.get(req.header("x-oss-security-token"));
        if (t == null) return error(403, "InvalidAccessKeyId", "The security token you provided is invalid.");
        if (System.currentTimeMillis() > t.expiresAt) return error(403, "SecurityTokenExpired", "The security token you provided has expired.");
        String auth = req.header("authorization");
        if (auth == null || !auth.startsWith("OSS " + t.accessKeyId + ":")) {
            return error(403, "AccessDenied", "The OSS Access Key Id you provided does not match the security token.");
        }
        String path = req.pathParam("path").replaceFirst("^/+", "");
        String host = req.header("host");
        String key;
        if (host != null && host.startsWith(t.bucket + ".")) {
            key = path;
        } else if (path.startsWith(t.bucket + "/")) {
            key = path.substring(t.bucket.length() + 1);
        } else {
            key = path;
        }
        if (key.isEmpty()) return error(400, "InvalidObjectName", "The object name is empty.");
        Store.StoredObject o = new Store.StoredObject();
        o.contentType = req.header("content-type");
        o.bytes = req.body;
        req.store.objects.put(t.bucket + "/" + key, o);
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(req.body)) md5.append(String.format("%02X", b));
        return new Router.Raw(200, null, new byte[0])
                .header("ETag", "\"" + md5 + "\"")
                .header("x-oss-request-id", Store.randomHex(12));
    }

    static Object get(Request req) {
        if (!req.pathParam("path").startsWith(bucket(req.store) + "/")) return notFound(req);
        Store.StoredObject o = req.store.objects.get(req.pathParam("path"));
        if (o == null) return error(404, "NoSuchKey", "The specified key does not exist: " + req.path);
        return new Router.Raw(200, o.contentType != null ? o.contentType : "application/octet-stream", o.bytes);
    }

    /** The bucket, seed "oss".bucketName. */
    static String bucket(Store store) {
        return store.config("oss").get("bucketName").getAsString();
    }

    /** Not an object-storage request: the server's own JSON 404. */
    static Router.Raw notFound(Request req) {
        String json = "{\"error\":\"no endpoint " + req.method + " " + req.path + "\"}";
        return new Router.Raw(404, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static Router.Raw error(int status, String code, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + Store.randomHex(12) + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        return new Router.Raw(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8))
                .header("x-oss-request-id", Store.randomHex(12));
    }
}
