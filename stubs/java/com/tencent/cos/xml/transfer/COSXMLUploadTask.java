// Stand-in for com.tencent.cos.xml.transfer.COSXMLUploadTask (not served by the registry): only the members this app calls.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Uploads one object with a single HTTP PUT of its bytes to the URL the service config gives for
 * the bucket and key. The request carries the session token as {@code x-cos-security-token} and
 * the secret id and validity in {@code Authorization} (not signed). Any 2xx answer is a success.
 */
public class COSXMLUploadTask extends COSXMLTask {
    private static final int CHUNK = 8192;

    private final CosXmlSimpleService service;
    private final String bucket;
    private final String key;
    private final byte[] data;
    private final String srcPath;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String key, byte[] data, String srcPath) {
        this.service = service;
        this.bucket = bucket;
        this.key = key;
        this.data = data;
        this.srcPath = srcPath;
    }

    /** What a finished upload returns: the HTTP answer, the object's URL and its ETag. */
    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }

    @Override
    void run() {
        String url = service.getConfig().getObjectUrl(bucket, key);
        CosXmlRequest request = new CosXmlRequest("PUT", bucket, key, url);
        byte[] body;
        try {
            body = data != null ? data : readSource();
        } catch (IOException e) {
            fail(request, new CosXmlClientException(-1, "Cannot read " + srcPath, e), null);
            return;
        }
        if (body == null) {
            fail(request, new CosXmlClientException(-1, "No data or source file to upload", null), null);
            return;
        }
        HttpURLConnection connection = null;
        try {
            QCloudLifecycleCredentials credentials = credentials();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(60_000);
            connection.setFixedLengthStreamingMode(body.length);
            String type = URLConnection.guessContentTypeFromName(key == null ? "" : key);
            connection.setRequestProperty("Content-Type", type != null ? type : "application/octet-stream");
            if (credentials != null) {
                // The real SDK puts an HMAC-SHA1 q-signature, derived from the secret key, into
                // this header. This stub sends only the secret id and the validity window and
                // never reads the secret key, so a server that checks signatures would refuse
                // these uploads.
                connection.setRequestProperty("Authorization", "q-ak=" + credentials.getSecretId()
                        + "&q-sign-time=" + credentials.getStartTime() + ";" + credentials.getExpiredTime());
                if (credentials instanceof SessionQCloudCredentials) {
                    String token = ((SessionQCloudCredentials) credentials).getToken();
                    if (token != null) {
                        connection.setRequestProperty("x-cos-security-token", token);
                    }
                }
            }
            reportProgress(0, body.length);
            try (OutputStream out = connection.getOutputStream()) {
                for (int offset = 0; offset < body.length; offset += CHUNK) {
                    int length = Math.min(CHUNK, body.length - offset);
                    out.write(body, offset, length);
                    reportProgress(offset + length, body.length);
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                String answer = readAll(connection.getErrorStream());
                fail(request, null, new CosXmlServiceException(code,
                        "Upload refused: HTTP " + code + " " + connection.getResponseMessage(), answer));
                return;
            }
            COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            result.httpCode = code;
            result.httpMessage = connection.getResponseMessage();
            result.accessUrl = url;
            result.eTag = connection.getHeaderField("ETag");
            readAll(connection.getInputStream());
            succeed(request, result);
        } catch (IOException | RuntimeException e) {
            fail(request, new CosXmlClientException(-1, "Upload failed: " + e, e), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private QCloudLifecycleCredentials credentials() {
        BasicLifecycleCredentialProvider provider = service.getCredentialProvider();
        return provider == null ? null : provider.getCredentials();
    }

    private byte[] readSource() throws IOException {
        if (srcPath == null) {
            return null;
        }
        return Files.readAllBytes(new File(srcPath).toPath());
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[CHUNK];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
