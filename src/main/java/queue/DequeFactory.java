package queue;

import i6.o_2;

import java.util.ArrayDeque;

public final class DequeFactory implements o_2 {
  public static final androidx.appcompat.widget.o_2 DEQUE_FACTORY = new androidx.appcompat.widget.o_2();

  @Override
  public Object a() {
    return new ArrayDeque<>();
  }

}
