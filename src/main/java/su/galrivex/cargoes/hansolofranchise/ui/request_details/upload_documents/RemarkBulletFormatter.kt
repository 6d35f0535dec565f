/*
 * Prefixes a remark with a dash, so "late" becomes "- late".
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

internal object RemarkBulletFormatter : (String) -> CharSequence {
    override fun invoke(remark: String): CharSequence = "- $remark"
}
