// Stand-in for JPush's tag/alias operation result (cn.jpush.android.api.JPushMessage).
package cn.jpush.android.api;

import java.util.Set;

/**
 * Always 0 or null here; JPush fills these.
 */
public class JPushMessage {

    private int sequence;
    private int errorCode;
    private String alias;
    private Set<String> tags;

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }
}
