// Stand-in for a bottom-sheet library's listener, called when the sheet is dismissed (see b_2).
package c.e.a;

public interface k {
    void a(a_2 sheet);
}
