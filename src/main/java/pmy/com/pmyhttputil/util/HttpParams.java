package pmy.com.pmyhttputil.util;

/**
 * One key/value pair of a query string or a header.
 */
public class HttpParams {

    private String key;
    private String value;

    public HttpParams(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
