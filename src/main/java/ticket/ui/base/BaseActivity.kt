package ticket.ui.base

import javax.inject.Inject
import ticket.utilidades.AppCompat

/**
 * Screen whose presenter is field-injected (BaseActivity_MembersInjector writes the field).
 */
abstract class BaseActivity<P : Any> : AppCompat() {

    @Inject
    lateinit var presenter: P
}
