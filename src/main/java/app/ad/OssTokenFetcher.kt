/*
 * Supplies temporary OSS credentials to the Alibaba OSS SDK. Each call to getFederationToken makes
 * one HTTP request and parses the JSON reply's "data" field into the four token values. Any
 * failure yields a token of empty strings instead of an exception.
 */
package app.ad

import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import app.util.io.StreamUtils
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class OssTokenFetcher : OSSFederationCredentialProvider() {


    override fun getFederationToken(): OSSFederationToken {
        return try {
            // The system property overrides the built-in endpoint.
            val url = URL(System.getProperty("comic.oss.token", "https://api.app.example/oss_token"))
            val conn = url.openConnection() as HttpURLConnection
            val redJson = StreamUtils.readString(conn.inputStream, "utf-8")

            val json = JSONObject(redJson)

            // "data" is read as text and parsed a second time on the next step.
            val data = json.getString("data")

            val dataJson = JSONObject(data)

            val accessKeyId = dataJson.getString("AccessKeyId")
            val accessKeySecret = dataJson.getString("AccessKeySecret")
            val securityToken = dataJson.getString("SecurityToken")
            val expiration = dataJson.getString("Expiration")

            OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration)
        } catch (e: Exception) {
            e.printStackTrace()
            OSSFederationToken("", "", "", "")
        }
    }
}
