/*
 * Gson object constructor that returns a new, empty ArrayDeque on each call, shared through the
 * DEQUE_FACTORY instance.
 */
package queue;

import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;

public final class DequeFactory implements ObjectConstructor<Object> {
  public static final ObjectConstructor<Object> DEQUE_FACTORY = new DequeFactory();

  @Override
  public Object construct() {
    return new ArrayDeque<>();
  }

}
