// Stand-in for the language-and-onboarding library's native ad page (the library is not served): the
// pager's library kind builds it with a layout argument; the app's own NativeFullFragment is used.
package onboarding

import androidx.fragment.app.Fragment

class NativeAdsFragment : Fragment()
