package app.injection;

import androidx.fragment.app.Fragment;

/**
 * A fragment without a view, added under the tag "p" so that it lives as long as its
 * FragmentManager's host.
 */
public class HeadlessFragment extends Fragment {
}
