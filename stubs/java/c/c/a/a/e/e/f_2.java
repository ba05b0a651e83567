// Stand-in for the play-services client's connection callbacks.
package c.c.a.a.e.e;

public interface f_2 {

    /** Connected (hint bundle) and suspended (cause). */
    interface b_2 {
        void a(android.os.Bundle hint);

        void a(int cause);
    }

    /** Connection failed. */
    interface c_2 {
        void a(c.c.a.a.e.a_2 result);
    }
}
