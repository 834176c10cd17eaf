// Stand-in for np.dcc.protect.EntryPoint, the packer that registered HomeActivity's native
// method bodies at class load. The bodies are now plain Java in HomeActivity, so there is nothing
// left to register.
package np.dcc.protect;

public final class EntryPoint {

    private EntryPoint() {
    }

    public static void stub(int classIndex) {
    }
}
