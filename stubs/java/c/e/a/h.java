// Stand-in for a bottom-sheet library's listener, called when the back key is pressed on the sheet (see b_2).
package c.e.a;

public interface h {
    void a(a_2 sheet);
}
