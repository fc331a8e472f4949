package app.shared.core.network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP POST, run off the UI thread by its callers.
 */
public class ServerRequest {

    /**
     * Posts data to url and returns the reply body, or the error message when the call fails.
     * The header goes out only when headerName is not empty.
     */
    public static String post(String url, String data, String headerName, String headerValue) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (headerName.length() > 0)
                connection.setRequestProperty(headerName, headerValue);
            OutputStream out = connection.getOutputStream();
            out.write(data.getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1)
                reply.write(buffer, 0, read);
            in.close();
            connection.disconnect();
            return reply.toString("UTF-8");
        } catch (Exception ex) {
            return ex.getMessage();
        }
    }
}
