package Ka;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import java.util.Map;

/**
 * The transport runtime's EventInternal builder under its generated name (kind 0), with its
 * properties set as fields: a_3 the transport name, d and e the event and uptime millis, c the
 * payload, b the code, f the metadata. l() builds the real EventInternal.
 */
public final class t_2 {
    public String a_3;
    public Integer b;
    public EncodedPayload c;
    public long d;
    public long e;
    public Map<String, String> f;

    public t_2(int kind) {
    }

    public EventInternal l() {
        EventInternal.Builder builder = EventInternal.builder()
                .setTransportName(a_3).setCode(b).setEncodedPayload(c).setEventMillis(d).setUptimeMillis(e);
        for (Map.Entry<String, String> entry : f.entrySet()) {
            builder.addMetadata(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }
}
