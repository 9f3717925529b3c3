/*
 * Holds the one binding variable id that row bindings receive their bean under.
 */
package com.norvetec.baodian

object BR {
    const val item = 1
}
