// Stand-in for the CCAvenue India SDK (not served): its NeftFragment option screen (see OptionFragment).
package fragments;

public class NeftFragment extends OptionFragment {
}
