/*
 * Runs in the background to send a game record as a URL-encoded UTF-8 form POST to
 * MainActivity.KIFU_URL through Apache HttpClient. str[0] is sent as the "sgf" field and str[1] as
 * "version", so at least two arguments are required.
 */
package info.velsatec.igo13;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class PostMessageTask extends AsyncTask<String, Integer, Integer>{

	@Override
	protected Integer doInBackground(String ... str) {
		HttpClient client = new DefaultHttpClient();

		HttpPost request =new HttpPost(MainActivity.KIFU_URL);

		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("sgf", str[0]));
		params.add(new BasicNameValuePair("version", str[1]));

		try {
			request.setEntity( new UrlEncodedFormEntity( params, "utf-8" ) );

			// The response is not read. Any IOException is only printed, and the task returns null
			// either way.
			client.execute(request);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}
}
