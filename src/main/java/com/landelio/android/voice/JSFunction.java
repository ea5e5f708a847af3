/*
 * Holds a JavaScript call template whose placeholder tokens param1, param2 and param3 are filled
 * with string or int values and rendered by get(). Each slot has a string field and an int field.
 * A non-null string wins; otherwise an int other than the sentinel is used; otherwise the token
 * stays as written. get() rewrites the stored template, so after the first call the placeholders
 * are gone and later setter calls no longer change the output, while equals and hashCode see the
 * rewritten text.
 */
package com.landelio.android.voice;

import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class JSFunction {

    /**
     * Sentinel marking an int slot as unset. An int parameter equal to it cannot be passed, and
     * the token is left unchanged.
     */
    private static final int EMPTY_INT_PARAM = -256;

    /**
     * Matches placeholders anywhere, even inside a longer identifier: in param12 only the leading
     * param1 is replaced.
     */
    private static final Pattern PARAM_PATTERN = Pattern.compile("param[123]");

    private String jsFunction;
    private String param1;
    private int paramInt1 = EMPTY_INT_PARAM;
    private String param2;
    private int paramInt2 = EMPTY_INT_PARAM;
    private String param3;
    private int paramInt3 = EMPTY_INT_PARAM;

    public JSFunction(String jsFunction) {
        this(jsFunction, null);
    }

    public JSFunction(String jsFunction, String param1) {
        this(jsFunction, param1, null);
    }

    public JSFunction(String jsFunction, String param1, String param2) {
        this(jsFunction, param1, param2, null);
    }

    public JSFunction(String jsFunction, String param1, String param2, String param3) {
        this.jsFunction = jsFunction;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public void setParam1(int paramInt1) {
        this.paramInt1 = paramInt1;
    }

    public void setParam2(int paramInt2) {
        this.paramInt2 = paramInt2;
    }

    public void setParam3(int paramInt3) {
        this.paramInt3 = paramInt3;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JSFunction)) return false;

        JSFunction that = (JSFunction) o;

        if (param1 != null ? !param1.equals(that.param1) : that.param1 != null) return false;
        if (param2 != null ? !param2.equals(that.param2) : that.param2 != null) return false;
        if (param3 != null ? !param3.equals(that.param3) : that.param3 != null) return false;
        if (jsFunction != null ? !jsFunction.equals(that.jsFunction) : that.jsFunction != null) return false;
        if (paramInt1 != that.paramInt1) return false;
        if (paramInt2 != that.paramInt2) return false;
        return paramInt3 == that.paramInt3;
    }

    @Override
    public int hashCode() {
        int result = jsFunction != null ? jsFunction.hashCode() : 0;
        result = 31 * result + (param1 != null ? param1.hashCode() : 0);
        result = 31 * result + (param2 != null ? param2.hashCode() : 0);
        result = 31 * result + (param3 != null ? param3.hashCode() : 0);
        result = 31 * result + paramInt1;
        result = 31 * result + paramInt2;
        result = 31 * result + paramInt3;
        return result;
    }

    public String get() {
        Matcher matcher = PARAM_PATTERN.matcher(jsFunction);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String token = matcher.group();
            String value;
            if ("param1".equals(token))
                value = toJsLiteral(param1, paramInt1);
            else if ("param2".equals(token))
                value = toJsLiteral(param2, paramInt2);
            else
                value = toJsLiteral(param3, paramInt3);
            // quoteReplacement keeps $ and backslashes in the value from being read as group
            // references. With no value, the token itself is written back.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(value != null ? value : token));
        }
        matcher.appendTail(sb);
        // Storing the result means a second call finds no placeholders and returns the same text.
        jsFunction = sb.toString();

        return jsFunction;
    }

    private static String toJsLiteral(String param, int paramInt) {
        if (param != null) {
            // Quoted as a JSON string, so a"b becomes "a\"b". U+2028 and U+2029 are also escaped
            // because JSON allows them raw but older JavaScript string literals do not.
            return JSONObject.quote(param)
                    .replace(String.valueOf((char) 0x2028), "\\u2028")
                    .replace(String.valueOf((char) 0x2029), "\\u2029");
        }
        if (paramInt != EMPTY_INT_PARAM) {
            return String.valueOf(paramInt);
        }
        return null;
    }
}
