// Stand-in for gatewayprotocol.v1.DiagnosticEventRequestOuterClass, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package gatewayprotocol.v1;

public class DiagnosticEventRequestOuterClass {
    public static class DiagnosticEvent {
        public Object getAdVisibilityData() {
            return null;
        }

        public Object getAdCustomData() {
            return null;
        }
    }
}
