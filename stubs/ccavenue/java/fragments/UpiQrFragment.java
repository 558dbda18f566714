// Stand-in for the CCAvenue India SDK (not served): its UpiQrFragment option screen (see OptionFragment).
package fragments;

public class UpiQrFragment extends OptionFragment {
}
