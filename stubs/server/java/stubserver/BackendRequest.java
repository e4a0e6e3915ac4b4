// Stand-in for the app's real backend (see BackendServer): a request to it, with its form parsed.
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Method, path, and the fields of an application/x-www-form-urlencoded or multipart/form-data
 * body (UTF-8). In a multipart body a part with a filename is a file, any other part a field.
 * A field sent twice keeps its first value; allFiles keeps every file part under its name.
 */
public class BackendRequest {
    final String method;
    final String path;
    final String contentType;
    final byte[] body;
    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, FilePart> files = new LinkedHashMap<>();
    final Map<String, List<FilePart>> allFiles = new LinkedHashMap<>();

    static class FilePart {
        final String fileName;
        final String contentType;
        final byte[] bytes;

        FilePart(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    BackendRequest(String method, String path, String contentType, byte[] body) {
        this.method = method;
        this.path = path;
        this.contentType = contentType == null ? "" : contentType;
        this.body = body;
        if (isForm()) {
            parseUrlEncoded(new String(body, StandardCharsets.ISO_8859_1));
        } else if (isMultipart()) {
            String boundary = headerParams(this.contentType).get("boundary");
            if (boundary == null || boundary.isEmpty())
                throw new IllegalArgumentException("multipart without boundary");
            parseMultipart(boundary);
        }
    }

    String get(String name) {
        return fields.get(name);
    }

    boolean isForm() {
        return mediaType().equals("application/x-www-form-urlencoded");
    }

    boolean isMultipart() {
        return mediaType().equals("multipart/form-data");
    }

    private String mediaType() {
        int semi = contentType.indexOf(';');
        return (semi < 0 ? contentType : contentType.substring(0, semi)).trim().toLowerCase(Locale.ROOT);
    }

    private void parseUrlEncoded(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            fields.putIfAbsent(name, value);
        }
    }

    private void parseMultipart(String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headersEnd = {'\r', '\n', '\r', '\n'};
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) throw new IllegalArgumentException("multipart boundary not found");
        pos += delimiter.length;
        while (true) {
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') return; // closing delimiter
            if (pos + 1 >= body.length || body[pos] != '\r' || body[pos + 1] != '\n')
                throw new IllegalArgumentException("bad multipart delimiter line");
            pos += 2;
            int headerEnd = indexOf(body, headersEnd, pos);
            if (headerEnd < 0) throw new IllegalArgumentException("multipart part without headers");
            String headers = new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = indexOf(body, nextDelimiter, dataStart);
            if (dataEnd < 0) throw new IllegalArgumentException("multipart part not closed");
            addPart(headers, Arrays.copyOfRange(body, dataStart, dataEnd));
            pos = dataEnd + nextDelimiter.length;
        }
    }

    private void addPart(String headers, byte[] data) {
        Map<String, String> disposition = null;
        String partType = null;
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String name = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = line.substring(colon + 1).trim();
            if (name.equals("content-disposition")) disposition = headerParams(value);
            else if (name.equals("content-type")) partType = value;
        }
        if (disposition == null || disposition.get("name") == null)
            throw new IllegalArgumentException("multipart part without a name");
        String name = disposition.get("name");
        String fileName = disposition.get("filename");
        if (fileName != null) {
            FilePart part = new FilePart(fileName, partType, data);
            files.putIfAbsent(name, part);
            allFiles.computeIfAbsent(name, k -> new ArrayList<>()).add(part);
        } else {
            fields.putIfAbsent(name, new String(data, StandardCharsets.UTF_8));
        }
    }

    /** The ";"-separated key=value parameters of a header value, keys lower-cased, quotes removed. */
    static Map<String, String> headerParams(String headerValue) {
        List<String> segments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        for (char c : headerValue.toCharArray()) {
            if (c == '"') quoted = !quoted;
            if (c == ';' && !quoted) {
                segments.add(current.toString());
                current.setLength(0);
            } else {
                current.append(c);
            }
        }
        segments.add(current.toString());
        Map<String, String> params = new LinkedHashMap<>();
        for (String segment : segments) {
            int eq = segment.indexOf('=');
            if (eq < 0) continue;
            String value = segment.substring(eq + 1).trim();
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\""))
                value = value.substring(1, value.length() - 1);
            params.put(segment.substring(0, eq).trim().toLowerCase(Locale.ROOT), value);
        }
        return params;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
