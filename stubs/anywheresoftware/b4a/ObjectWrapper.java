// Stand-in of B4A's ObjectWrapper interface. Not B4A's code.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();

    void setObject(T object);
}
