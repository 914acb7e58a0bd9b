/*
 * Builds the groups of a product's sku picker, tracks what the user picked, and publishes the
 * group list through LiveData after each change. In label mode, a label group (when labels exist)
 * sits above one group that lists skus by name, and tapping a label rebuilds that second group.
 * Otherwise it groups attribute values by attribute and records each pick as a SkuAttribute. It
 * then recomputes every value's flags from the skus and resolves the picked sku by matching value
 * ids. init must run once before any selection or query call, since those read customSkus by
 * index.
 */
package com.cybeto.shop.community

import androidx.lifecycle.MutableLiveData
import com.cybeto.common.model.product.Attr
import com.cybeto.common.model.product.AttrValue
import com.cybeto.common.model.product.CustomSku
import com.cybeto.common.model.product.CustomSkuSub
import com.cybeto.common.model.product.Sku
import com.cybeto.common.model.product.SkuAttribute
import com.cybeto.common.model.product.SkuLabels
import java.util.LinkedList

/**
 * skuTreeList and attrList are stored unchanged as skus and attrs. labelMode picks the branch
 * taken by init, selectSub, getSelectedSku and isAllSelected.
 */
class SkuSelector(
    skuTreeList: List<Sku>,
    attrList: List<Attr>,
    val labels: SkuLabels?,
    val labelMode: Boolean = false
) {
    /**
     * Set by init. In label mode it decides whether customSkus holds a label group at index 0 and
     * the sku group at index 1, or only the sku group.
     */
    private var hasLabels = false

    val skus: List<Sku>
    val attrs: List<Attr>
    /**
     * Maps each attribute id to its distinct values. It is filled by init outside label mode, and
     * only for attributes that some sku actually uses.
     */
    val attrValueMap = mutableMapOf<String, List<AttrValue>>()

    // 已选中的属性
    private val selectedAttributes = mutableListOf<SkuAttribute>()

    /**
     * Holds the groups shown by the picker, in display order. Every method mutates this one list
     * in place.
     */
    val customSkus = mutableListOf<CustomSku>()
    /**
     * postValue delivers on the main thread later, and the value is always this same mutable
     * customSkus list, so later edits show through it.
     */
    private val customSkuLiveData = MutableLiveData<List<CustomSku>>()


    init {
        skus = skuTreeList
        attrs = attrList
    }

    fun getLiveData() = customSkuLiveData

    // 初始化规格选择器
    fun init() {
        // This must be set before addSkuGroup runs, because that method branches on hasLabels.
        hasLabels = labels != null

        // 兼容标签,先做简单的一级标签选择,把规格作为子属性去显示即可
        if (labelMode) {
            if (hasLabels){
                // Each label value becomes a sub with empty ids, and only the first one is flagged
                // through valIndex == 0.
                val customSkuSubList = mutableListOf<CustomSkuSub>()
                labels?.values?.forEachIndexed { valIndex, labelName ->
                    customSkuSubList.add(CustomSkuSub("", "", labelName, true, valIndex == 0))
                }
                customSkus.add(CustomSku(labels?.name ?: "", labels?.name ?: "", customSkuSubList))
            }

            // 获取第一级开始,尝试默认选中第一个
            addSkuGroup(0)
            customSkuLiveData.postValue(customSkus)
        } else {
            // 遍历顺序的attrs去做内部数据和属性的遍历,尝试找到属性对应的属性值集合
            val toMutableMap = mutableMapOf<String, MutableList<AttrValue>>()
            // mutableMapOf keeps insertion order, so groups follow the order of attrs. For
            // example, attrs color and size with skus (white, L) and (black, L) give color →
            // [white, black] and size → [L].
            for (attr in attrs) {
                val attrId = attr.attrId
                for (sku in skus!!) {
                    if (!toMutableMap.containsKey(attrId)) {
                        toMutableMap[attrId] = LinkedList()
                    }
                    for (attrValue in sku.attrValues) {
                        val attrValues = toMutableMap[attrId]
                        if (attrValues != null) {
                            if (!attrValues.contains(attrValue)) {
                                // Only values belonging to this attribute go in. contains relies
                                // on AttrValue equality to skip repeats across skus.
                                if (attrValue.attrId == attrId) {
                                    toMutableMap[attrId]?.add(attrValue)
                                }
                            }
                        }
                    }
                }
            }

            // 去除无数据的
            for ((key, value) in toMutableMap) {
                // Attributes that no sku carries get no group.
                if (value.size > 0) {
                    attrValueMap[key] = value
                }
            }
            toMutableMap.clear()
            buildSkuGroups(attrValueMap)
        }
    }

    private fun buildSkuGroups(attrValues: Map<String, List<AttrValue>>) {
        for ((key, valueList) in attrValues) {
            val customSkuSubList = mutableListOf<CustomSkuSub>()
            for (attrValue in valueList) {
                customSkuSubList.add(
                    CustomSkuSub(
                        attrId = attrValue.attrId,
                        valId = attrValue.valId,
                        valName = attrValue.valName,
                        true
                    )
                )
            }
            // first throws if no Attr has this key. Every key here came from attrs, so a match
            // always exists.
            val attrName = attrs.first { it.attrId == key }.attrName
            customSkus.add(CustomSku(title = attrName,
                skuAttributeKey = key,
                subList = customSkuSubList))
        }
        // 展示码点列表
        customSkuLiveData.postValue(customSkus)
    }

    /**
     * Appends the sku group to the end of customSkus. selectSub removes index 1 before calling
     * this, so the new group lands at index 1 again.
     */
    fun addSkuGroup(position: Int) {
        val skuDoubts = mutableListOf<CustomSkuSub>()
        // 先要按照标签值筛选对应的SKU,然后插入进去
        if (hasLabels){
            skus.filter {
                // Skus with null labelValues are left out. labels.values must have an entry at
                // position, or this throws.
                it.labelValues?.contains(labels!!.values[position]) ?: false
            }.forEach {
                skuDoubts.add(
                    CustomSkuSub(
                        attrId = "",
                        valId = "",
                        valName = it.skuName,
                        true,
                        sku = it
                    )
                )
            }
        }else {
            skus.forEachIndexed { index, sku ->
                skuDoubts.add(
                    CustomSkuSub(
                        attrId = "",
                        valId = "",
                        valName = sku.skuName,
                        true,
                        index == 0,
                        sku
                    )
                )
            }
        }
        // The sku group has an empty key, so it never matches a SkuAttribute's attrId.
        customSkus.add(CustomSku("规格", "", skuDoubts))
    }


    // 重置属性状态
    private fun resetSubStates() {
        // Clears both flags on every sub in every group. updateSubEnable and
        // applySelectedAttributes then set them again, so this must run first.
        val customSkuSubList = mutableListOf<CustomSkuSub>()

        // 遍历所有属性标签数据,进行状态重置
        for (customSku in customSkus) {
            customSkuSubList.addAll(customSku.subList)
        }

        for (customSkuSub in customSkuSubList) {
            // 初始化所有属性值为不可选中,后然后根据所有sku来重置
            customSkuSub.enable = false
            customSkuSub.select = false
        }
    }

    // 刷新属性的可用性
    private fun refreshAvailability() {
    /*

    检查所有可用属性值,是否在选中的属性集合里,不在即不可用

    对于每个不可用的集合需要设置一个disable的标识
    取现有的需要选中的集合进行可用性测试,根据所剩的属性值列表,由这个属性列表可以取到对应可用的的sku的属性值交集,可算出可用的状态

    比如色别里有白色,黑色,白色里没有白色L码,则白色不可用

    到集合页面,由20个可用子属性,
    选中一个后,白色(true)->检测谁和白色相关->14种尺码(影响...)
              黑色(true)->检测谁和黑色相关->12种尺码
              其他14种颜色，只要有相关的尺码就保持不变,如果没有则disable.
     */
        updateSubEnable()
    }

    // 更新属性值的可用状态
    private fun updateSubEnable() {
        // A value is enabled when at least one sku carries it together with every picked value
        // from the other attributes. For example, with color=white picked, size L stays enabled
        // only if some sku has both L and white. Black stays enabled if any sku has black, because
        // picks in its own attribute are ignored.
        for (customSku in customSkus) {
            for (customSkuSub in customSku.subList) {
                val excludeAttrIds = ArrayList<String>()
                for (selectedAttribute in selectedAttributes) {
                    // Collects the valIds of picks in other attributes. Picks in this sub's own
                    // attribute are skipped, so its siblings are judged only against the rest.
                    if (selectedAttribute.attrId != customSkuSub.attrId) {
                        excludeAttrIds.add(selectedAttribute.valId)
                    }
                }
                // 过滤出所有包含subList.Id的SKU
                val anyMatchSkus = skus?.filter { sku ->
                    sku.attrValues.map { it.valId }.contains(customSkuSub.valId)
                }
                // 找到始终包含excludeAttrIds的SKU
                val anyContainsAll = anyMatchSkus?.filter { sku ->
                    sku.attrValues.map { it.valId }.containsAll(excludeAttrIds)
                }
                customSkuSub.enable = anyContainsAll?.isNotEmpty() ?: false
            }
        }
    }

    // 遍历选中的属性
    private fun applySelectedAttributes() {
        // This runs after updateSubEnable, so a picked value is shown as selected and enabled even
        // if it was just disabled there.
        for (selectedAttribute in selectedAttributes) {
            for (customSku in customSkus) {
                for (customSkuSub in customSku.subList) {
                    // Matching is by category and display name, so a shared name marks only its own category.
                    if (selectedAttribute.attrId == customSkuSub.attrId &&
                        selectedAttribute.value == customSkuSub.valName) {
                        customSkuSub.enable = true
                        customSkuSub.select = true
                    }
                }
            }
        }
    }


    /**
     * Only empties the picks. The flags on customSkus keep their values until the next non-label
     * selectSub rebuilds them.
     */
    fun clearAttributes() {
        selectedAttributes.clear()
    }

    /**
     * 检测规格是否在已选集合
     *
     * @param key 规格分类编号
     */
    fun indexOfAttribute(key: String): Int {
        var result = -1

        // Keeps the last matching index. updateAttribute keeps at most one entry per key, so that
        // entry is the only match.
        for ((index, attr) in selectedAttributes.withIndex()) {
            if (attr.attrId == key) {
                result = index
            }
        }

        return result
    }

    /**
     * In label mode with labels, a sku is returned only when both the label group and the sku
     * group have a selected sub. The first selected sub of the sku group supplies it.
     */
    fun getSelectedSku(): Sku? {
        if (labelMode) {
            if (hasLabels){
                // 需要在第一二级都选中子项的前提下才能选择
                val firstGroup = customSkus.get(0)
                val anyFirstSelected = firstGroup.subList.any { it.select }
                // The sku group is read only after a label is marked, and customSkus must hold two
                // groups at that point.
                if (anyFirstSelected) {
                    val secondGroup = customSkus.get(1)
                    val anyLastSelect = secondGroup.subList.any { it.select }
                    return if (anyLastSelect) {
                        secondGroup.subList.firstOrNull { it.select }?.sku
                    } else {
                        null
                    }
                }
                return null
            }else{
                val firstGroup = customSkus.first()
                return firstGroup.subList.firstOrNull { it.select }?.sku
            }
        } else {
            if (!isAllSelected()) return null
            // 当前选中属性数不足还是返回空
            if (selectedAttributes.size < customSkus.size) return null
            // Returns the first sku whose value ids include every picked valId. With one pick per
            // group this is the exact combination; for example, picks white and L return the sku
            // that holds both.
            for (sku in skus) {
                val attrValues = sku.attrValues.map { it.valId }
                val selectedVals = selectedAttributes.map { it.valId }
                if (attrValues.containsAll(selectedVals))
                    return sku
            }
        }
        return null
    }

    /**
     * Label mode checks only the sku group for a selected sub. Otherwise the number of picks is
     * compared with the number of groups, and updateAttribute allows one pick per attribute.
     */
    fun isAllSelected(): Boolean {
        return if (labelMode) {
            if (hasLabels) {
                val lastSkus = customSkus.get(1)
                lastSkus.subList.any { it.select }
            }else{
                val first = customSkus.first()
                return first.subList.any { it.select }
            }

        } else {
            selectedAttributes.size >= customSkus.size
        }
    }

    // 选择属性
    fun selectSub(select: Boolean, key: String, customSkuSub: CustomSkuSub?) {
        // 制造选中状态,生成结果
        // 第一级如果变更,第二级需要重置,然后重新创建
        // 这里取数据，除了加载差异数据，其他可以直接取原有的缓存数据
        if (labelMode) {
            // A tap counts as a label tap when its valName equals a label's valName. The last
            // match wins, and a null sub never matches.
            var activeIndex = -1
            if (hasLabels){
                val firstSub: List<CustomSkuSub> = customSkus.get(0).subList
                for ((valIndex, customSku2) in firstSub.withIndex()) {
                    if (customSku2.valName == customSkuSub?.valName) {
                        activeIndex = valIndex
                    }
                }
            }

            // A label tap selects only that label, then replaces the sku group with the one for
            // the new label, so no sku stays selected.
            if (activeIndex != -1) {
                for ((valIndex, first) in customSkus[0].subList.withIndex()) {
                    first.select = valIndex == activeIndex
                }
                customSkus.removeAt(1)
                addSkuGroup(activeIndex)
            } else {
                // 标识为重置最开始的选择
                if (hasLabels){
                    // Inside the sku group, every sub whose name equals the tapped name is
                    // selected and the rest are cleared. A null sub clears them all.
                    val last = customSkus[1].subList
                    last.forEach {
                        it.select = (it.valName == customSkuSub?.valName)
                    }
                }else {
                    val first = customSkus.first().subList
                    first.forEach {
                        it.select = (it.valName == customSkuSub?.valName)
                    }
                }
            }
            // 展示码点列表
            customSkuLiveData.postValue(customSkus)
        } else {
            // 1.查到当前数据的Attr,并选中,因为只需要关联的属性,自己可以不用关系自己
            updateAttribute(select, key, customSkuSub)

            // 2.重置所有状态
            resetSubStates()

            // 3.刷新可选状态
            refreshAvailability()

            // 4.最后遍历已选择的属性,做属性选中处理
            applySelectedAttributes()

            // 展示码点列表
            customSkuLiveData.postValue(customSkus)
        }
    }

    /**
     * 选择属性
     *
     * @param select 是否选择
     * @param key 属性分类编号
     * @param customSkuSub 属性
     */
    fun updateAttribute(
        select: Boolean,
        key: String,
        customSkuSub: CustomSkuSub?
    ) {
        // A null sub leaves the picks unchanged.
        customSkuSub ?: return
        val attribute = SkuAttribute(attrId = key,
            valId = customSkuSub.valId,
            value = customSkuSub.valName)

        // 找到了相同的就去替换,没找到就增加
        val index = indexOfAttribute(key)
        // Selecting replaces this key's pick or appends a new one. Deselecting removes it, and
        // removing a key that is not present does nothing.
        if (select) {
            // 选中的情况
            if (index != -1) {
                selectedAttributes[index] = attribute
            } else {
                selectedAttributes.add(attribute)
            }
        } else {
            // 取消选中的情况
            if (index != -1) {
                selectedAttributes.removeAt(index)
            }
        }
    }
}
