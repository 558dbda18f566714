// Stand-in for the CCAvenue India SDK (not served): its PayLaterFragment option screen (see OptionFragment).
package fragments;

public class PayLaterFragment extends OptionFragment {
}
