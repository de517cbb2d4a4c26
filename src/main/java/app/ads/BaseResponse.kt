package app.ads

/** The envelope every API answers with. */
abstract class BaseResponse<T> {
    abstract fun getCode(): Int
    abstract fun getMsg(): String?
    abstract fun getData(): T
    abstract fun isSuccess(): Boolean
}
