// Stand-in for Play services' Continuation: gets a finished task, gives the next one.
package b4;

public interface a_2 {
    Object b(i_2 task) throws Exception;
}
