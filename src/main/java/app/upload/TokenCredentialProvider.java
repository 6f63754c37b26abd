/*
 * Builds session credentials from the UploadTokenBean in the token field on each fetch. The field
 * must be set before the service first asks for credentials, because a null token throws
 * NullPointerException on its first getter.
 */
package app.upload;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import zone.xinzhi.app.model.cos.UploadTokenBean;

// 凭证提供者，用于获取对象存储服务的临时密钥
public final class TokenCredentialProvider extends BasicLifecycleCredentialProvider {
    /**
     * CosUploader assigns this right after construction.
     */
    public UploadTokenBean token;

    @Override public final QCloudLifecycleCredentials fetchNewCredentials() {
        // 获取临时密钥逻辑，使用现有的 token
        final UploadTokenBean tokenBean = this.token;

        // 将 token 信息转换为对象存储服务所需的凭证对象
        return new SessionQCloudCredentials(
            tokenBean.getId(), 
            tokenBean.getKey(), 
            tokenBean.getToken(), 
            tokenBean.getStartTime(), 
            tokenBean.getExpireTime()
        );
    }
}
