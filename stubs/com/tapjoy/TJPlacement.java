// Stand-in for Tapjoy's TJPlacement (com.tapjoy), an SDK no registry serves: a place in the app
// where Tapjoy content is shown. No content fills here.
package com.tapjoy;

public class TJPlacement {
}
