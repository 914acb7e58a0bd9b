/*
 * Runs order actions against OrderRepository inside launchOnIO and publishes the outcomes as
 * LiveData for observers. Each action posts its success flag or model when the result reports
 * isSuccess(). It then separately posts any errorThrowable, so success and error are checked
 * independently rather than as alternatives. The success flags are only ever posted as true.
 */
package com.cybeto.shop.mall.vm

import androidx.lifecycle.MutableLiveData
import com.cybeto.common.lifecycle.BaseKtxViewModel
import com.cybeto.common.model.CommonResult
import com.cybeto.common.model.product.CouponItemBean
import com.cybeto.shop.mall.bean.OrderBean
import com.cybeto.shop.mall.bean.OrderDetailBean

class OrderViewModel(private val repository: OrderRepository) : BaseKtxViewModel() {
    val orderData = MutableLiveData<OrderBean>()
    /**
     * Only orderList reports failures here; the other actions post to the inherited errorLiveData
     * instead.
     */
    val errorData = MutableLiveData<Throwable>()
    val cancelSuccess = MutableLiveData<Boolean>()
    val deleteSuccess = MutableLiveData<Boolean>()
    val detailData = MutableLiveData<OrderDetailBean>()
    val confirmSuccess = MutableLiveData<Boolean>()
    val reminderSuccess = MutableLiveData<Boolean>()

    /**
     * Success is judged by isSuccess() on the repository result. No model is read, so only the
     * flag reaches observers.
     */
    fun confirmReceived(orderId: String?) {
        launchOnIO {
            repository.confirmReceived(orderId).apply {
                if (isSuccess()) confirmSuccess.postValue(true)
                errorThrowable?.apply {
                    errorLiveData.postValue(this)
                }
            }
        }
    }


    fun orderCancel(orderId: String?) {
        launchOnIO {
            repository.orderCancel(orderId).apply {
                if (isSuccess()) cancelSuccess.postValue(true)

                errorThrowable?.apply {
                    errorLiveData.postValue(this)
                }
            }
        }
    }

    fun orderDelete(orderId: String?) {
        launchOnIO {
            repository.orderDelete(orderId).apply {
                if (isSuccess()) deleteSuccess.postValue(true)
                errorThrowable?.apply {
                    errorLiveData.postValue(this)
                }
            }
        }
    }

    fun orderDetail(orderId: String?, indexPosition: Int) {
        launchOnIO {
            repository.orderDetail(orderId).apply {
                if (isSuccess()) {
                    model.apply {
                        // Stamps the caller's indexPosition onto the detail, so an observer can
                        // tell which position the request came from.
                        model!!.updatePosition = indexPosition
                        detailData.postValue(model)
                    }
                }
                errorThrowable?.apply {
                    errorLiveData.postValue(this)
                }
            }
        }
    }


    fun orderList(lastOrderId: String?, mark: String?) {
        launchOnIO {
            repository.orderList(lastOrderId, mark).apply {
                if (isSuccess()) {
                    model.apply {
                        // When coupons is non-empty, the first coupon is removed from the list and
                        // sets the order type. Source 2 gives type 2 if available, else 7. Any
                        // other source gives 3 if available, else 4.
                        if (null != model?.coupons && model?.coupons!!.isNotEmpty()) {
                            // For example, coupons [A(source 1, unavailable), B] ends with type 4
                            // and coupons [B].
                            val tempList = model?.coupons?.drop(1)
                            val coupon = model?.coupons!![0]
                            if (coupon.source == 2) {
                                if (!(coupon.avaliable)) {
                                    model?.type = 7
                                } else {
                                    model?.type = 2
                                }
                            } else {
                                if (coupon.avaliable) {
                                    model?.type = 3
                                } else {
                                    model?.type = 4
                                }
                            }
                            coupon.btnInvisible = true
                            model?.coupons = tempList
                        }
                        // Posted even when coupons is null or empty; in that case type and coupons
                        // stay as received.
                        orderData.postValue(model)
                    }
                }
                errorThrowable?.apply {
                    errorData.postValue(this)
                }
            }
        }
    }

    fun reminder(orderId: String?) {
        launchOnIO {
            repository.reminder(orderId).apply {
                if (isSuccess()) reminderSuccess.postValue(true)
                errorThrowable?.apply {
                    errorLiveData.postValue(this)
                }
            }
        }
    }

}
