package su.galrivex.cargoes.hansolofranchise.data.api.auth

// Splits milliseconds into hours (within a day), minutes and seconds; negative values give zero.
@Deprecated("use yoda")
fun Long.toTimePart(): AuthVerifyErrorDto.TimePart {
    if (this < 0) return AuthVerifyErrorDto.TimePart(0, 0, 0)
    // Example: 3,725,000 ms gives 1 h, 2 min, 5 s; hours wrap after 24.
    return AuthVerifyErrorDto.TimePart(this / 3600000 % 24, this / 60000 % 60, this / 1000 % 60)
}
