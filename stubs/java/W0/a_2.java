// Stand-in for an unidentified library's settings object (the app copies its fields and switches f on); only the fields the app touches.
package W0;

public final class a_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public boolean f;
    public Object g;
    public Object h;
    public Object X;
    public Object Y;
}
