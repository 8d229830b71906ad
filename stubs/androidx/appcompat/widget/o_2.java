// Stand-in for the deque ObjectConstructor kept under this merged short name: hands on to queue.DequeFactory.
package androidx.appcompat.widget;

import queue.DequeFactory;

public class o_2 implements i6.o_2<Object> {
    @Override
    public Object a() {
        return new DequeFactory().a();
    }
}
