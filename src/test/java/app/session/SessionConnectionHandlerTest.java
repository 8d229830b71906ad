/*
 * Checks that SessionConnectionHandler forwards each event with its window number unchanged when
 * the id belongs to the child's periods or is null, and that it drops ids it can't resolve.
 */
package app.session;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import n3.em2;
import n3.if2;
import n3.jl2;
import n3.nl2;
import n3.vl2;

import org.junit.Test;

public class SessionConnectionHandlerTest {
    @Test
    public void forwardsEventsForTheirWindowAndDropsUnresolvedIds() {
        jl2 source = new jl2();
        Object child = new Object();
        vl2 known = new vl2();
        // Only known is registered for child, so a fresh vl2 stays unresolved.
        source.childPeriods.put(child, List.of(known));
        List<String> seen = new ArrayList<>();
        // Each recorded entry is the callback letter, the window and whether the id is known, plus
        // the cancel flag for d.
        source.c.listeners.add(new em2() {
            public void a(int w, vl2 id, if2 data) { seen.add("a" + w + (id == known)); }
            public void b(int w, vl2 id, nl2 info, if2 data) { seen.add("b" + w + (id == known)); }
            public void c(int w, vl2 id, nl2 info, if2 data) { seen.add("c" + w + (id == known)); }
            public void d(int w, vl2 id, nl2 info, if2 data, IOException e, boolean cancel) {
                seen.add("d" + w + (id == known) + cancel);
            }
            public void e(int w, vl2 id, nl2 info, if2 data) { seen.add("e" + w + (id == known)); }
        });
        SessionConnectionHandler handler = new SessionConnectionHandler(source, child);
        nl2 info = new nl2();
        if2 data = new if2();
        handler.a(2, known, data);
        handler.b(3, null, info, data);
        handler.c(3, new vl2(), info, data);
        handler.d(1, known, info, data, new IOException(), true);
        handler.e(4, new vl2(), info, data);
        // c and e carried fresh ids and vanish, while b's null id still passes and is recorded as
        // false.
        assertEquals(List.of("a2true", "b3false", "d1truetrue"), seen);
    }
}
