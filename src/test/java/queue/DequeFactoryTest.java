package queue;

import static org.junit.Assert.assertEquals;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;

public class DequeFactoryTest {
    static class Holder {
        Deque<Integer> items;
    }

    @Test
    public void gsonFillsTheEmptyDequeTheFactoryMakes() {
        Holder holder = new g6.h_2().a("{\"items\":[3,1]}", Holder.class);
        assertEquals(ArrayDeque.class, holder.items.getClass());
        assertEquals(List.of(3, 1), new ArrayList<>(holder.items));
    }
}
