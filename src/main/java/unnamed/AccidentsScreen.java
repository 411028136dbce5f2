package unnamed;

/**
 * The screens' base between BaseFragment and BaseFragment2 (the onboarding steps and the main
 * tabs): it shows the progress popup over the screen's view while a request runs, e.g. while
 * VerifyCodeFragment checks the code sent by SMS. The popup is hidden when the view goes.
 *
 * The first commit's copies of androidx.fragment internals (TaggedHolder's lifecycle dispatch,
 * FragmentRecord, SavedStateRestorer, FragmentDetachListener, MapBundleCommand) use this name for
 * androidx's own Fragment; the members they read are the library's private state.
 */
public class AccidentsScreen extends BaseFragment {
    /** The progress popup over the screen's view; made on the first showProgress. */
    public ProgressPopup progressPopup;

    public void showProgress() {
        if (progressPopup == null) {
            progressPopup = new ProgressPopup(requireActivity(), requireView());
        }
        progressPopup.showPopup();
    }

    @Override
    public void onDestroyView() {
        if (progressPopup != null) {
            progressPopup.launchSync();
            progressPopup = null;
        }
        super.onDestroyView();
    }
}
