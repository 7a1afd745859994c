package j3

/** Media3's MediaCodecUtil.ScoreProvider (private) under its generated name: c scores a candidate. */
interface t_2 {
    fun c(candidate: Any?): Int
}
