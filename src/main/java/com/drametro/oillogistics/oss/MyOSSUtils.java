/*
 * Builds an Alibaba Cloud OSS client that gets temporary STS credentials from the app server, and
 * wraps it in an OssService for a fixed bucket. Both endpoint URLs pass through
 * ApiHostInterceptor.redirect. Each call creates a new client.
 */
package com.drametro.oillogistics.oss;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.drametro.oillogistics.base.ApiHostInterceptor;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.oss.service.OssService;

public class MyOSSUtils {
    public static OssService initOSS() {

        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(
                ApiHostInterceptor.redirect("https://www.app-host.example/app-server/sts.php"));
        ClientConfiguration conf = new ClientConfiguration();
        // The timeouts are in milliseconds, so 15 * 1000 gives 15 seconds.
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        // With 2 retries, a failing request is tried up to 3 times.
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSClient oss = new OSSClient(BaseApplication.getCyContext(), ApiHostInterceptor.redirect("https://oss-cn-qingdao.aliyuncs.com"), credentialProvider, conf);

        return new OssService(oss, "example-img-bucket");
    }
}
