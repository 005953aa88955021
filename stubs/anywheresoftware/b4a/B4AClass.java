// Stand-in of B4A's B4AClass: the base of the app's class modules. Not B4A's code.
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    boolean IsInitialized();

    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;

        public BA getBA() {
            return ba;
        }

        public boolean IsInitialized() {
            return ba != null;
        }

        /** The BA of the activity that created this instance, or this instance's BA. */
        protected BA getActivityBA() {
            BA a = ba == null ? null : ba.getActivityBA();
            return a != null ? a : ba;
        }
    }
}
