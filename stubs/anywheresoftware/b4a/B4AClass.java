// Stand-in for the B4A runtime's class base: written for this project from its generated callers.
package anywheresoftware.b4a;

public interface B4AClass {
	BA getBA();
	boolean IsInitialized();

	public abstract static class ImplB4AClass implements B4AClass {
		public BA ba;

		public BA getBA() {
			return ba;
		}

		public BA getActivityBA() {
			return ba == null ? null : ba.getActivityBA();
		}

		public boolean IsInitialized() {
			return ba != null;
		}
	}
}
