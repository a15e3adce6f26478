/*
 * Supplies the subscription FAQ as question-and-answer text pairs. The companion builds a new
 * seven-item list on each call. listOf keeps insertion order, so callers get the questions in the
 * order written: benefits, how to start, trial, auto-renewal, cancellation and refunds, what
 * follows the trial, and failed payment. No state is kept between calls, so a caller that changes
 * its copy does not affect later calls.
 */
package mobile.android.tribun.ui.screens.subscription.model

/**
 * titleFaQ is the question and contentFaQ its answer; both are plain strings with no markup, so
 * any styling is up to whoever renders them.
 */
data class SubscriptionFaQModel(
    val titleFaQ: String,
    val contentFaQ: String
) {
    companion object {
        fun populateListFaQ(): List<SubscriptionFaQModel> {
            // Long answers are split across lines with string concatenation. Each piece keeps a
            // space at its join, as in "commerce" + " di", and removing that space would run two
            // words together in the displayed answer.
            return listOf(
                SubscriptionFaQModel(
                    titleFaQ = "Apa keuntungan yang saya dapatkan dengan berlangganan?",
                    contentFaQ = "Kamu akan mendapati bebas iklan baik di artikel maupun video, " +
                            "selain itu kamu juga akan mendapatkan voucher dari produk commerce" +
                            " di Tribun yang dikirim melalui email."
                ),
                SubscriptionFaQModel(
                    titleFaQ = "Bagaimana cara memulai langganan?",
                    contentFaQ = "Kamu bisa memulai dengan memilih paket langganan " +
                            "yang diinginkan, lalu menyelesaikan proses transaksinya."
                ),
                SubscriptionFaQModel(
                    titleFaQ = "Apakah tersedia masa trial?",
                    contentFaQ = "Ya, kamu memiliki free trial untuk pertama kali selama 7 hari."
                ),
                SubscriptionFaQModel(
                    titleFaQ = "Apakah langganan diperpanjang otomatis?",
                    contentFaQ = "Ya, paket berlangganan akan otomatis diperpanjang sesuai dengan "+
                            "paket yang kamu pilih."
                ),
                SubscriptionFaQModel(
                    titleFaQ = "Bagaimana cara membatalkan langganan?",
                    contentFaQ = "Kamu bisa membatalkan berlangganan kapanpun, tetapi uang yang sudah "+
                            "dibayar tidak bisa di refund, namun status berlangganan kamu masih akan "+
                            "tetap aktif sampai periode langganan berakhir."
                ),
                SubscriptionFaQModel(
                    titleFaQ = "Apa yang terjadi setelah masa trial saya berakhir?",
                    contentFaQ = "Kamu akan diberikan opsi apakah ingin melanjutkan berlangganan atau " +
                            "tidak, jika lanjut maka kamu harus memilih paket yang disediakan, tetapi"+
                            " jika tidak lanjut maka masa trial telah selesai."
                ),
                SubscriptionFaQModel(
                    titleFaQ = "Apa yang terjadi jika pembayaran saya gagal?",
                    contentFaQ = "Kamu akan mendapatkan email lengkap dengan keterangannya jika " +
                            "terjadi pembayaran gagal."
                )
            )
        }
    }
}
