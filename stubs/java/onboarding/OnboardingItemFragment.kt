// Stand-in for the language-and-onboarding library's image page (the library is not served): the
// pager's library kind builds it with an "ONBOARDING_ITEM" argument; the app's own pages are used.
package onboarding

import androidx.fragment.app.Fragment

class OnboardingItemFragment : Fragment()
