/*
 * Carries one token contract's fields between screens, either through Java serialization or as a
 * Parcelable. writeToParcel writes the sixteen fields in one fixed order, and the Parcel
 * constructor, which CREATOR calls, reads them back in that same order. The two lists must stay
 * aligned field by field and type by type. The rest is plain getters and setters with no
 * validation.
 */
package com.zalvilix.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ContractData implements Serializable, Parcelable
{
    public String fd_address;
    public String alias;
    public int decimals;
    public String fd_name;
    public String status;
    public String fd_symbol;
    public String totalSupply;
    public String point;
    /**
     * Parcelled as a long, while decimals and fd_price are ints. Changing a numeric type must be
     * done in both the Parcel constructor and writeToParcel.
     */
    public long value;
    public int fd_price;
    public String fd_fee;
    public String fd_type;
    public String fd_buyable;
    public String fd_sellable;
    public String usage;
    public String lockup;

    /**
     * Leaves every String field null and every number at 0 until it is set.
     */
    public ContractData()
    {
    }

    public String getUsage(){
        return usage;
    }

    public void setUsage(String str){
        this.usage=str;
    }

    public String getLockup(){
        return lockup;
    }

    public void setLockup(String str){
        this.lockup=str;
    }

    /**
     * A Parcel stores no field names, so reads must follow the write order exactly. Inserting,
     * dropping or reordering a line on one side only shifts every later value, for example a
     * readInt landing where a string was written.
     */
    protected ContractData(Parcel in)
    {
        fd_address = in.readString();
        alias = in.readString();
        decimals = in.readInt();
        fd_name = in.readString();
        status = in.readString();
        fd_symbol = in.readString();
        totalSupply = in.readString();
        point = in.readString();
        value = in.readLong();
        fd_price = in.readInt();
        fd_fee = in.readString();
        fd_type = in.readString();
        fd_buyable = in.readString();
        fd_sellable = in.readString();
        // usage and lockup come last on both sides, so fields appended after them keep the earlier
        // layout intact.
        usage=in.readString();
        lockup=in.readString();
    }

    /**
     * Android finds this static CREATOR to rebuild objects when unparcelling. newArray returns an
     * array of size null slots.
     */
    public static final Creator<ContractData> CREATOR = new Creator<ContractData>()
    {
        @Override
        public ContractData createFromParcel(Parcel in)
        {
            return new ContractData(in);
        }

        @Override
        public ContractData[] newArray(int size)
        {
            return new ContractData[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is ignored. A null String field goes through writeString and comes back as null from
     * readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(fd_address);
        dest.writeString(alias);
        dest.writeInt(decimals);
        dest.writeString(fd_name);
        dest.writeString(status);
        dest.writeString(fd_symbol);
        dest.writeString(totalSupply);
        dest.writeString(point);
        dest.writeLong(value);
        dest.writeInt(fd_price);
        dest.writeString(fd_fee);
        dest.writeString(fd_type);
        dest.writeString(fd_buyable);
        dest.writeString(fd_sellable);
        dest.writeString(usage);
        dest.writeString(lockup);
    }

    /**
     * The accessors below only return or assign the public fields, which callers can also reach
     * directly.
     */
    public String getFd_address()
    {
        return fd_address;
    }

    public String getAlias()
    {
        return alias;
    }

    public int getDecimals()
    {
        return decimals;
    }

    public String getFd_name()
    {
        return fd_name;
    }

    public String getStatus()
    {
        return status;
    }

    public String getFd_symbol()
    {
        return fd_symbol;
    }

    public String getTotalSupply()
    {
        return totalSupply;
    }

    public String getPoint()
    {
        return point;
    }

    public long getValue()
    {
        return value;
    }

    public int getFd_price()
    {
        return fd_price;
    }

    public String getFd_fee()
    {
        return fd_fee;
    }

    public String getFd_type()
    {
        return fd_type;
    }

    public String getFd_buyable()
    {
        return fd_buyable;
    }

    public String getFd_sellable()
    {
        return fd_sellable;
    }

    public void setFd_address(String fd_address)
    {
        this.fd_address = fd_address;
    }

    public void setAlias(String alias)
    {
        this.alias = alias;
    }

    public void setDecimals(int decimals)
    {
        this.decimals = decimals;
    }

    public void setFd_name(String fd_name)
    {
        this.fd_name = fd_name;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setFd_symbol(String fd_symbol)
    {
        this.fd_symbol = fd_symbol;
    }

    public void setTotalSupply(String totalSupply)
    {
        this.totalSupply = totalSupply;
    }

    public void setPoint(String point)
    {
        this.point = point;
    }

    public void setValue(long value)
    {
        this.value = value;
    }

    public void setFd_price(int fd_price)
    {
        this.fd_price = fd_price;
    }

    public void setFd_fee(String fd_fee)
    {
        this.fd_fee = fd_fee;
    }

    public void setFd_type(String fd_type)
    {
        this.fd_type = fd_type;
    }

    public void setFd_buyable(String fd_buyable)
    {
        this.fd_buyable = fd_buyable;
    }

    public void setFd_sellable(String fd_sellable)
    {
        this.fd_sellable = fd_sellable;
    }
}
