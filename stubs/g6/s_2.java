// Stand-in for Gson's JsonSyntaxException under its short name (that class is final): a com.google.gson.JsonParseException.
package g6;

import com.google.gson.JsonParseException;

public class s_2 extends JsonParseException {
    public s_2(String message, Throwable cause) {
        super(message, cause);
    }
}
