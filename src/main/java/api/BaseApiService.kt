/*
 * Gives each concrete API wrapper a Retrofit proxy for the interface that the subclass binds as
 * its generic argument.
 */
package api

import io.reactivex.Scheduler
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType

/**
 * 基础API服务类
 */
abstract class BaseApiService<T>(val retrofit: Retrofit, val scheduler: Scheduler) {
    
    /**
     * 创建API服务实例
     */
    val service: T = retrofit.create(resolveServiceClass())
    
    /**
     * 解析服务类（取子类声明的泛型参数）
     */
    @Suppress("UNCHECKED_CAST")
    private fun resolveServiceClass(): Class<T> {
        // This works only when the direct subclass names a concrete class for T, as the wrappers
        // here do; otherwise the casts throw.
        val type = javaClass.genericSuperclass
        return (type as ParameterizedType).actualTypeArguments[0] as Class<T>
    }
}
