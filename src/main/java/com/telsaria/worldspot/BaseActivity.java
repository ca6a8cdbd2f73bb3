/*
 * Adds nothing to AppBaseActivity, of which it is an empty subclass.
 */
package com.telsaria.worldspot;

public class BaseActivity extends AppBaseActivity {
}
