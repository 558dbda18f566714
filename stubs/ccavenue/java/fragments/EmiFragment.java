// Stand-in for the CCAvenue India SDK (not served): its EmiFragment option screen (see OptionFragment).
package fragments;

public class EmiFragment extends OptionFragment {
}
