/*
 * Checks that Gson fills the ArrayDeque made by DequeFactory.DEQUE_FACTORY.construct(), when that
 * deque is registered as the instance for Deque fields.
 */
package queue;

import static org.junit.Assert.assertEquals;

import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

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
        InstanceCreator<Object> deques = type -> DequeFactory.DEQUE_FACTORY.construct();
        Holder holder = new GsonBuilder().registerTypeAdapter(Deque.class, deques).create()
                .fromJson("{\"items\":[3,1]}", Holder.class);
        assertEquals(ArrayDeque.class, holder.items.getClass());
        // The order 3 then 1 shows the elements are appended in array order, not sorted.
        assertEquals(List.of(3, 1), new ArrayList<>(holder.items));
    }
}
